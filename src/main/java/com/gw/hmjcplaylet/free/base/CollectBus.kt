/*
 * Payload for EventViewModel.collectEvent, pairing an item id with its collect flag.
 */
package com.gw.hmjcplaylet.free.base

class CollectBus(var id: Int, var collect: Boolean)
