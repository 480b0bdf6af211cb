/*
 * Wraps the shared response error type for login failures and adds access to a token carried in
 * its payload.
 */
package com.lorlador.lorlador.account.api.data;

import com.lorlador.lorlador.account.db.LoginResponseError;
import com.lorlador.lorlador.app.api.data.ResponseErrorData;

public class LoginResponseErrorData extends ResponseErrorData implements LoginResponseError
{
    public LoginResponseErrorData() { }

    public LoginResponseErrorData(ResponseErrorData data)
    {
        super(data);
    }

    /**
     * Builds the generic error first and then copies it through the copy constructor. fromMessage
     * works the same way.
     */
    public static LoginResponseErrorData fromRaw(int userCode, String codeMsg)
    {
        return new LoginResponseErrorData(ResponseErrorData.fromRaw(userCode, codeMsg));
    }

    public static LoginResponseErrorData fromMessage(String msg)
    {
        return new LoginResponseErrorData(ResponseErrorData.fromMessage(msg));
    }

    @Override
    public String getForceFacebookToken()
    {
        // Looks up the "token" entry of the payload inherited from ResponseErrorData.
        return payload.get("token");
    }
}
