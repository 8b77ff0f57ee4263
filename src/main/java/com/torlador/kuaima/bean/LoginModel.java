/*
 * Holds a username, a token and a list of City entries, with an explicit no-argument constructor.
 */
package com.torlador.kuaima.bean;

import java.util.ArrayList;

public class LoginModel {


    public LoginModel() {
    }
    public String username;
    public String token;
    public ArrayList<City> cityServerList;
}
