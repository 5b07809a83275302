package com.welsaro.android.sdk.ekyc

/** One entry of the txnId reply's transactions. */
class TransactionId(val TXN_ID: String?)
