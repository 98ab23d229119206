/*
 * Holds a code, a msg, a navbar list and an agreement_url object, and lets all of them travel
 * through an Android Parcel. The outer class and both nested classes each write their fields in
 * writeToParcel and read them back in a Parcel constructor, in the same order. Each class has a
 * companion named CREATOR that calls that constructor. The outer class rebuilds the navbar list
 * and the agreement_url object through the nested CREATORs.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

import android.os.Parcel
import android.os.Parcelable

class GetConfSucBean() : Parcelable {
    var code: Int? = null
    var msg: String? = null
    var navbar: MutableList<NavbarDTO>? = null
    var agreement_url: AgreementUrlDTO? = null

    /**
     * Reads fields in the same order writeToParcel writes them, so reordering either side shifts
     * every later read. writeValue stores a type tag before the value, so a null code reads back
     * as null, and the safe cast gives null for anything that is not an Int.
     */
    constructor(parcel: Parcel) : this() {
        code = parcel.readValue(Int::class.java.classLoader) as? Int
        msg = parcel.readString()
        // createTypedArrayList gives null when writeTypedList was handed a null list, so a null
        // navbar stays null rather than turning into an empty list.
        navbar = parcel.createTypedArrayList(NavbarDTO.CREATOR)
        // The class loader lets the nested class be resolved, and a null written by
        // writeParcelable reads back as null.
        agreement_url = parcel.readParcelable(AgreementUrlDTO::class.java.classLoader)
    }

    class NavbarDTO() : Parcelable {
        var id: String? = null
        var title: String? = null

        constructor(id: String?, title: String?) : this() {
            this.id = id
            this.title = title
        }

        /**
         * Reads id then title, the same order writeToParcel writes them, and a null string read
         * back stays null.
         */
        constructor(parcel: Parcel) : this() {
            id = parcel.readString()
            title = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(id)
            parcel.writeString(title)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Named CREATOR so the framework finds it as the static CREATOR field, and
         * createTypedArrayList in the outer Parcel constructor uses it for each list element.
         */
        companion object CREATOR : Parcelable.Creator<NavbarDTO> {
            override fun createFromParcel(parcel: Parcel): NavbarDTO {
                return NavbarDTO(parcel)
            }

            override fun newArray(size: Int): Array<NavbarDTO?> {
                return arrayOfNulls(size)
            }
        }

    }

    class AgreementUrlDTO() : Parcelable {
        var user: String? = null
        var privacy: String? = null
        var children: String? = null

        constructor(user: String?, privacy: String?, children: String?) : this() {
            this.user = user
            this.privacy = privacy
            this.children = children
        }

        /**
         * Reads user, privacy, children in that order, which must match writeToParcel below.
         */
        constructor(parcel: Parcel) : this() {
            user = parcel.readString()
            privacy = parcel.readString()
            children = parcel.readString()
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(user)
            parcel.writeString(privacy)
            parcel.writeString(children)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<AgreementUrlDTO> {
            override fun createFromParcel(parcel: Parcel): AgreementUrlDTO {
                return AgreementUrlDTO(parcel)
            }

            override fun newArray(size: Int): Array<AgreementUrlDTO?> {
                return arrayOfNulls(size)
            }
        }

    }

    /**
     * Stores the given references as they are, so a list the caller changes later is the same list
     * seen through navbar.
     */
    constructor(
        code: Int?,
        msg: String?,
        navbar: MutableList<NavbarDTO>?,
        agreement_url: AgreementUrlDTO?
    ) : this() {
        this.code = code
        this.msg = msg
        this.navbar = navbar
        this.agreement_url = agreement_url

    }

    /**
     * Writes code, msg, navbar, agreement_url in the order the Parcel constructor reads them.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(code)
        parcel.writeString(msg)
        parcel.writeTypedList(navbar)
        // Passes flags on to the nested object's own writeToParcel.
        parcel.writeParcelable(agreement_url, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetConfSucBean> {
        override fun createFromParcel(parcel: Parcel): GetConfSucBean {
            return GetConfSucBean(parcel)
        }

        override fun newArray(size: Int): Array<GetConfSucBean?> {
            return arrayOfNulls(size)
        }
    }
}
