/*
 * Declares an empty public class with no fields or methods.
 */
package com.gw.hmjcplaylet.free;

public class DataBindingTriggerClass {
}
