/*
 * Declares an empty class with no fields, constants or methods.
 */
package com.pelnetix.core;

public class GISServiceType {
}
