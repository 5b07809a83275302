package com.cytedor.requestmanager;

import android.content.Context;


/**
 * Sends a retailer registration and reports the reply's statuscode (SUCCESS, FAILED, ...) with
 * its message.
 */
public class UserRegisterRequest extends BaseRequest {

    public static UserRegisterRequest getInstance(Context context) {
        return instance(UserRegisterRequest.class, UserRegisterRequest::new, context);
    }
}
