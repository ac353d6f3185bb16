/*
 * Declares a class in the enumerator package with no members.
 */
package com.quadator.pretoefl.model.enumerator;

public class AppEnum {
}
