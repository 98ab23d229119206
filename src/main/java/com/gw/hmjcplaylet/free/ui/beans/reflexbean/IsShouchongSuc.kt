/*
 * Two integer fields that default to zero and have private setters.
 */
package com.gw.hmjcplaylet.free.ui.beans.reflexbean

class IsShouchongSuc {
    var pay = 0
        private set
    var errcode = 0
        private set
}
