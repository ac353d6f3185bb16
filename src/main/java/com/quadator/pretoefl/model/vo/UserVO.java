/*
 * Declares a UserVO class with no fields or methods.
 */
package com.quadator.pretoefl.model.vo;

public class UserVO {
}
