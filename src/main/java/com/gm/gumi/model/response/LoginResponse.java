/*
 * Adds no fields. Its toString returns LoginResponse{, then whatever super.toString gives, then ",
 * }".
 */
package com.gm.gumi.model.response;

import com.gm.gumi.model.BaseModel;

public class LoginResponse extends BaseModel {

    @Override
    public String toString() {
        return "LoginResponse{" +
                super.toString() +
                ", "+
                '}';
    }
}
