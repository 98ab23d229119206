package com.gw.hmjcplaylet.free.base

/**
 * Superclass of DialogUtils; its dialog factories are all static, so it adds nothing.
 */
open class BaseDialogUtils
