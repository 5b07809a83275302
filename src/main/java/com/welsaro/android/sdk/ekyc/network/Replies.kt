package com.welsaro.android.sdk.ekyc.network

import com.welsaro.android.sdk.ekyc.OnboardingData
import com.welsaro.android.sdk.ekyc.TransactionId

/** The common reply: statuscode (SUCCESS, LOGINOTP or FAILED), status (the message) and data. */
class StatusReply(val statuscode: String?, val status: String?, val data: Any?)

/** The onboarding data, with the document upload flags beside it. */
class OnboardingDataReply(
    val statuscode: String?,
    val status: String?,
    val data: OnboardingData?,
    val fingpayEnableFileAadhaarFront: Boolean?,
    val fingpayEnableFileAadhaarBack: Boolean?,
    val fingpayEnableFilePancard: Boolean?,
    val fingpayEnableFileGst: Boolean?,
    val fingpayEnableFileShopimage: Boolean?,
    val fingpayEnableFileCancelledCheque: Boolean?,
    val fingpayEnableFileTradebusinessproof: Boolean?
)

/** A list of states or company types. */
class ListReply(val statuscode: String?, val status: String?, val data: List<ListItem>?)

class ListItem(val id: String?, val name: String?)

/** The txnId reply: response_code TXN with the new id in transactions, or the failure message. */
class TxnIdReply(val response_code: String?, val response_msg: String?, val transactions: List<TransactionId>)
