package com.gw.hmjcplaylet.free.ui.beans.requestbean

/**
 * EventBus message type the player screens subscribe to; it carries nothing.
 */
class EventBusBean
