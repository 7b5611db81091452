/*
 * Declares lookup of a String by its integer resource identifier.
 */
package com.pelnetix.Model.Interfaces;

public interface IResources {
	String getString(int resourceIdentifier);
}
