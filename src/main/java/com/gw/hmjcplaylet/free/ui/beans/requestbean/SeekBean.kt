/*
 * Declares an empty class that has no fields, methods or constructor parameters.
 */
package com.gw.hmjcplaylet.free.ui.beans.requestbean

class SeekBean
