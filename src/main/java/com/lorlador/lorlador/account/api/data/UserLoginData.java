/*
 * Pairs a token string with the UserData of a client.
 */
package com.lorlador.lorlador.account.api.data;

public class UserLoginData
{
    public String token;
    public UserData client;
}
