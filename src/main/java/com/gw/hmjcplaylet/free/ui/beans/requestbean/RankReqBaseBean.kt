/*
 * Holds the ranking response as plain nullable fields and flattens it, with its nested tab, board,
 * date and class entries, into a Parcel. Nested lists go through their element type's CREATOR and
 * the single RankAllnetDTO through its class loader, so a round trip rebuilds the same tree of
 * values. Null lists, strings and ids are written as null markers and come back as null.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

import android.os.Parcel
import android.os.Parcelable

/**
 * Ranking tabs and the filters of the all-ranking page. Parcelable because the whole response is
 * handed to RankAllListFragment in its arguments. Each parcel constructor reads in the order
 * writeToParcel writes.
 */
class RankReqBaseBean() : Parcelable {
    /**
     * A non-null Int, so it goes through writeInt/readInt with no null marker; a bean whose code
     * was never set parcels and restores 0.
     */
    var code: Int = 0
    var rank_tile: List<RankTileDTO>? = null
    var rank_allnet: RankAllnetDTO? = null

    /**
     * Reads code, then the tab list, then the filters; reading rank_allnet before rank_tile would
     * make the list reader consume the parcelable's bytes.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readInt()
        // createTypedArrayList gives null when a null list was written and an empty list when an
        // empty one was.
        rank_tile = parcel.createTypedArrayList(RankTileDTO.CREATOR)
        // The class loader lets the framework find RankAllnetDTO's CREATOR; a null rank_allnet
        // reads back as null.
        rank_allnet = parcel.readParcelable(RankAllnetDTO::class.java.classLoader)
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // writeTypedList writes the size first, or -1 for a null list, then each tab through
        // RankTileDTO.writeToParcel.
        parcel.writeTypedList(rank_tile)
        parcel.writeParcelable(rank_allnet, flags)
    }

    override fun describeContents(): Int = 0

    /**
     * A companion named CREATOR compiles to the static CREATOR field that Parcel looks up by
     * reflection when rebuilding the bean.
     */
    companion object CREATOR : Parcelable.Creator<RankReqBaseBean> {
        override fun createFromParcel(parcel: Parcel): RankReqBaseBean = RankReqBaseBean(parcel)
        override fun newArray(size: Int): Array<RankReqBaseBean?> = arrayOfNulls(size)
    }

    /** A ranking tab; id is the rank type the tab's list asks for. */
    class RankTileDTO() : Parcelable {
        var id: String? = null
        var title: String? = null

        /**
         * Both fields are strings, so reading them in the other order would silently exchange id
         * and title instead of failing.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            title = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RankTileDTO> {
            override fun createFromParcel(parcel: Parcel): RankTileDTO = RankTileDTO(parcel)
            override fun newArray(size: Int): Array<RankTileDTO?> = arrayOfNulls(size)
        }
    }

    /**
     * Filter sets of the all-ranking page: board types, the daily, weekly and monthly date lists,
     * and the classes.
     */
    class RankAllnetDTO() : Parcelable {
        var rank_type: List<RankTypeDTO>? = null
        var day2date: List<DateDTO>? = null
        var week2date: List<DateDTO>? = null
        var month2date: List<DateDTO>? = null
        var tv_class: List<TvClassDTO>? = null

        /**
         * week2date and month2date share the DateDTO type, so reading them in the wrong order
         * would swap them without any error.
         */
        constructor(parcel: Parcel) : this() {
            rank_type = parcel.createTypedArrayList(RankTypeDTO.CREATOR)
            day2date = parcel.createTypedArrayList(DateDTO.CREATOR)
            week2date = parcel.createTypedArrayList(DateDTO.CREATOR)
            month2date = parcel.createTypedArrayList(DateDTO.CREATOR)
            tv_class = parcel.createTypedArrayList(TvClassDTO.CREATOR)
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeTypedList(rank_type)
            parcel.writeTypedList(day2date)
            parcel.writeTypedList(week2date)
            parcel.writeTypedList(month2date)
            parcel.writeTypedList(tv_class)
        }

        override fun describeContents(): Int = 0

        companion object CREATOR : Parcelable.Creator<RankAllnetDTO> {
            override fun createFromParcel(parcel: Parcel): RankAllnetDTO = RankAllnetDTO(parcel)
            override fun newArray(size: Int): Array<RankAllnetDTO?> = arrayOfNulls(size)
        }

        /** Daily, weekly or monthly board; id is the ranktype sent with the list request. */
        class RankTypeDTO() : Parcelable {
            var id: String? = null
            var title: String? = null

            constructor(parcel: Parcel) : this() {
                id = parcel.readString()
                title = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(id)
                parcel.writeString(title)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<RankTypeDTO> {
                override fun createFromParcel(parcel: Parcel): RankTypeDTO = RankTypeDTO(parcel)
                override fun newArray(size: Int): Array<RankTypeDTO?> = arrayOfNulls(size)
            }
        }

        /** One entry of day2date, week2date or month2date; id is the dateid of the request. */
        class DateDTO() : Parcelable {
            var id: Int? = null
            var date: String? = null

            constructor(parcel: Parcel) : this() {
                // readValue returns an Integer or null from its type tag; the safe cast turns
                // anything else into null instead of throwing.
                id = parcel.readValue(Int::class.java.classLoader) as? Int
                date = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                // Unlike writeInt, writeValue can store a null id, at the cost of a type tag
                // written before the number.
                parcel.writeValue(id)
                parcel.writeString(date)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<DateDTO> {
                override fun createFromParcel(parcel: Parcel): DateDTO = DateDTO(parcel)
                override fun newArray(size: Int): Array<DateDTO?> = arrayOfNulls(size)
            }
        }

        class TvClassDTO() : Parcelable {
            var id: Int? = null
            var class_name: String? = null

            constructor(parcel: Parcel) : this() {
                id = parcel.readValue(Int::class.java.classLoader) as? Int
                class_name = parcel.readString()
            }

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeValue(id)
                parcel.writeString(class_name)
            }

            override fun describeContents(): Int = 0

            companion object CREATOR : Parcelable.Creator<TvClassDTO> {
                override fun createFromParcel(parcel: Parcel): TvClassDTO = TvClassDTO(parcel)
                override fun newArray(size: Int): Array<TvClassDTO?> = arrayOfNulls(size)
            }
        }
    }
}
