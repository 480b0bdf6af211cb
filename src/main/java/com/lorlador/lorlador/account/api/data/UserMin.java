/*
 * Holds a short user record and builds a display name from it. The single name field is preferred
 * over the first and last names. The account type is mapped from its raw string on each call
 * through AccountType.fromServerRaw.
 */
package com.lorlador.lorlador.account.api.data;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorlador.lorlador.account.db.AccountType;
import com.lorlador.lorlador.util.AppTextUtils;

public class UserMin {

    @Expose
    @SerializedName("id")
    protected long id;

    @Expose
    @SerializedName("type")
    protected String typeRaw;

    @Expose
    @SerializedName("first_name")
    protected String firstName;

    @Expose
    @SerializedName("last_name")
    protected String lastName;

    @Expose
    @SerializedName("name")
    protected String name;

    public UserMin() {}

    public long getId() {
        return id;
    }

    public String getTypeRaw() {
        return typeRaw;
    }

    public AccountType getType() {
        return AccountType.fromServerRaw(typeRaw);
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getName() {
        return name;
    }

    public String getFullName()
    {
        // A non-empty name wins. If name is null or "", the first and last names are joined, so
        // "Ann" and "Lee" give "Ann Lee".
        if (!TextUtils.isEmpty(getName()))
        {
            return getName();
        }
        else
        {
            return AppTextUtils.joinSafe(" ", getFirstName(), getLastName());
        }
    }
}
