/*
 * Declares an empty public class with no fields, methods or state.
 */
package com.quaranix.a35.scottsight;

public class DataBindingTriggerClass {
}
