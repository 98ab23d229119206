package com.gw.hmjcplaylet.free.base.net

/**
 * Returns the same service as requestAddress. It lives in its own file because the property's
 * getter compiles to a method of this very name.
 */
fun getRequestAddress(): RequestAddress = requestAddress
