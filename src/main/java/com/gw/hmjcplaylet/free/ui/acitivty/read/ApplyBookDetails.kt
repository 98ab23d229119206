/*
 * Applies a fetched book-details result to the shared BaseReadActivity. It stores the bean and
 * copies its novel_id and in_shelf values. It then pushes the bean to the footer and top popups
 * and to the cover, title and episode views. popReadFoot and popReadTop must already be set,
 * because the !! accesses throw otherwise.
 */
package com.gw.hmjcplaylet.free.ui.acitivty.read

import android.widget.TextView

import com.facebook.drawee.view.SimpleDraweeView
import com.gw.hmjcplaylet.free.R
import com.gw.hmjcplaylet.free.ui.beans.reflexbean.BookDetailsSucBean

class ApplyBookDetails(private val activity: BaseReadActivity) :
    Function1<BookDetailsSucBean, Unit> {
    override fun invoke(it: BookDetailsSucBean) {
        activity.bookDetails = it
        //获取书籍详情成功后
        activity.bookId = activity.bookDetails!!.novel_id
        activity.flag = activity.bookDetails!!.in_shelf
        activity.popReadFoot!!.setIsDytatus(activity.flag)
        activity.popReadFoot!!.setCataList(activity.bookDetails)
        // A max_unlock_discount of 30 shows as "30% OFF".
        activity.popReadTop!!.setBili("${activity.bookDetails!!.max_unlock_discount}% OFF")
        activity.findViewById<SimpleDraweeView>(R.id.img_shujipic1)
            .setImageURI(activity.bookDetails!!.imageUrl)
        activity.findViewById<TextView>(R.id.tv_name1)
            .setText(activity.bookDetails!!.title)
        activity.findViewById<TextView>(R.id.tv_author1)
            .setText("${activity.bookDetails!!.chapters} episodes")
    }

}
