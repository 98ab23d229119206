/*
 * Response holder with a non-null code that defaults to 0, an optional message and a nullable list
 * of DataDTO rows.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class ReadingHistorySucBean {

     var code: Int = 0;
     var msg: String? = null;
    var data: List<DataDTO>? = null;

   /**
    * Numeric fields in each row default to 0, not null, so a missing value reads as 0; _add_time
    * is a String, while _update_time is an Int.
    */
   class DataDTO {
        var id: Int = 0;
        var tv_id: Int = 0;
        var tv_name: String? = null;
        var tv_image: String? = null;
        var user_id: Int = 0;
        var user_nickname: String? = null;
        var series: Int = 0;
        var series_id: Int = 0;
        var __is_follow: Int = 0;
        var _add_time: String? = null;
        var _update_time: Int = 0;
        var update_witch: Int = 0;
    }
}
