/*
 * Empty marker interface with no members.
 */
package com.gw.hmjcplaylet.free.utils.httputils

interface HttpClickListener
