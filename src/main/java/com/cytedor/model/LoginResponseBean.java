/*
 * Maps the stored login reply's boolean flags onto fields of the same names. There are no setters
 * and no constructor arguments, so values enter only through Gson setting the private fields by
 * reflection, and each getter just returns its field. Adding a flag takes a field named exactly
 * like the reply key, plus a getter.
 */
package com.cytedor.model;

/**
 * The boolean feature flags of the stored login reply, read by Gson from the reply's keys of the
 * same names. A flag the reply does not carry reads false.
 */
public class LoginResponseBean {

    /**
     * Read through getEnableekoaeps, the only getter here with a get prefix; every other flag uses
     * an is prefix.
     */
    private boolean enableekoaeps;
    private boolean enablemicroatm;
    private boolean enableaadhaarpay;
    private boolean enableaeps2fafingpay;
    private boolean enableap2fafingpay;
    private boolean enableaeps2faeko;
    private boolean enableap2faeko;
    private boolean enableekoaepsdaily2fa;
    private boolean enableekoaepstxn2fa;
    /**
     * Four flags whose names end in ekycotp; each has its own getter and is kept apart from the
     * ekyc flags below.
     */
    private boolean enablepaysprintaepsekycotp;
    private boolean enableclareinfotechaepsekycotp;
    private boolean enableyesbankaepsekycotp;
    private boolean enableekoaepsekycotp;
    /**
     * Six flags whose names end in ekyc, each read separately by its own getter.
     */
    private boolean enableipayaepsekyc;
    private boolean enablepaysprintaepsekyc;
    private boolean enablefingpayaepsekyc;
    private boolean enableclareinfotechaepsekyc;
    private boolean enableyesbankaepsekyc;
    private boolean enableekoaepsekyc;
    private boolean enableutilities;
    private boolean enabledmr6;
    private boolean ipaydmrkycmandatory;
    /**
     * The field name already begins with is, so its getter becomes isIsipaykycapproved. Gson still
     * matches the reply key isipaykycapproved by the field name.
     */
    private boolean isipaykycapproved;

    public boolean getEnableekoaeps() {
        return enableekoaeps;
    }

    public boolean isEnablemicroatm() {
        return enablemicroatm;
    }

    public boolean isEnableaadhaarpay() {
        return enableaadhaarpay;
    }

    public boolean isEnableaeps2fafingpay() {
        return enableaeps2fafingpay;
    }

    public boolean isEnableap2fafingpay() {
        return enableap2fafingpay;
    }

    public boolean isEnableaeps2faeko() {
        return enableaeps2faeko;
    }

    public boolean isEnableap2faeko() {
        return enableap2faeko;
    }

    public boolean isEnableekoaepsdaily2fa() {
        return enableekoaepsdaily2fa;
    }

    public boolean isEnableekoaepstxn2fa() {
        return enableekoaepstxn2fa;
    }

    public boolean isEnablepaysprintaepsekycotp() {
        return enablepaysprintaepsekycotp;
    }

    public boolean isEnableclareinfotechaepsekycotp() {
        return enableclareinfotechaepsekycotp;
    }

    public boolean isEnableyesbankaepsekycotp() {
        return enableyesbankaepsekycotp;
    }

    public boolean isEnableekoaepsekycotp() {
        return enableekoaepsekycotp;
    }

    public boolean isEnableipayaepsekyc() {
        return enableipayaepsekyc;
    }

    public boolean isEnablepaysprintaepsekyc() {
        return enablepaysprintaepsekyc;
    }

    public boolean isEnablefingpayaepsekyc() {
        return enablefingpayaepsekyc;
    }

    public boolean isEnableclareinfotechaepsekyc() {
        return enableclareinfotechaepsekyc;
    }

    public boolean isEnableyesbankaepsekyc() {
        return enableyesbankaepsekyc;
    }

    public boolean isEnableekoaepsekyc() {
        return enableekoaepsekyc;
    }

    public boolean isEnableutilities() {
        return enableutilities;
    }

    public boolean isEnabledmr6() {
        return enabledmr6;
    }

    public boolean isIpaydmrkycmandatory() {
        return ipaydmrkycmandatory;
    }

    public boolean isIsipaykycapproved() {
        return isipaykycapproved;
    }
}
