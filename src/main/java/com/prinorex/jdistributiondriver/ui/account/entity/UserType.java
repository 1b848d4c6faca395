/*
 * Groups three public String constants that name user categories; the class has no other members
 * or behavior.
 */
package com.prinorex.jdistributiondriver.ui.account.entity;

public class UserType {
    public static final String GROUP = "GROUP";//配货公司
    public static final String OTHER = "OTHER";//个人
    public static final String NONE = "NONE";
}
