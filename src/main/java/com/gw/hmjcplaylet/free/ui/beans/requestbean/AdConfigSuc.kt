/*
 * Gson model for an ad configuration response, with a code, a message and a data block of seven
 * placement sections. Each section has an ad_id and a switch Int. Some sections also have an
 * interval, and the two insert sections add ad_id_1 and ad_id_2. Every field is nullable, so a
 * missing section or value reads as null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

import com.google.gson.annotations.SerializedName

class AdConfigSuc {

    /**
     * Starts at 0, so when Gson builds the object through the no-argument constructor and the
     * response has no code key, code stays 0.
     */
    var code: Int? = 0
    var msg: String? = null
    var data: DataDTO? = null

    class DataDTO {
        var open_cold: OpenColdDTO? = null
        var open_hot: OpenHotDTO? = null
        var tv_index_draw: TvIndexDrawDTO? = null
        var tv_play_draw: TvPlayDrawDTO? = null
        var tv_play_banner: TvPlayBannerDTO? = null
        var insert_cold: InsertColdDTO? = null
        var insert_hot: InsertHotDTO? = null

        class OpenColdDTO {
            var ad_id: String? = null

            /**
             * Ties this field to the JSON key "switch" directly, while the other fields depend on
             * Gson matching their names to keys.
             */
            @SerializedName("switch")
            var switch: Int? = null
        }

        class OpenHotDTO {
            var ad_id: String? = null
            var interval: Int? = null

            @SerializedName("switch")
            var switch: Int? = null
        }

        class TvIndexDrawDTO {
            var ad_id: String? = null
            var interval: Int? = null

            @SerializedName("switch")
            var switch: Int? = null
        }

        class TvPlayDrawDTO {
            var ad_id: String? = null

            @SerializedName("switch")
            var switch: Int? = null
        }

        class TvPlayBannerDTO {
            var ad_id: String? = null

            @SerializedName("switch")
            var switch: Int? = null
        }

        class InsertColdDTO {
            var ad_id: String? = null
            var ad_id_1: String? = null
            var ad_id_2: String? = null

            @SerializedName("switch")
            var switch: Int? = null
        }

        class InsertHotDTO {
            var ad_id: String? = null
            var ad_id_1: String? = null
            var ad_id_2: String? = null
            var interval: Int? = null

            @SerializedName("switch")
            var switch: Int? = null
        }
    }
}
