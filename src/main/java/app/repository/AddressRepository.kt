/*
 * Wraps the backend address endpoints and reports each outcome through LiveData fields instead of
 * return values. Every suspend method makes its call on Dispatchers.IO and turns either the
 * response or a caught exception into a result that carries an error code and data. On success the
 * method posts the data to its own LiveData. On failure it attaches to the error a closure that
 * reruns the same method with the same arguments, then posts that error to the shared errorEvents
 * stream. setDefaultAddress also updates the session member and point and notifies analytics.
 */
package app.repository

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import app.base.SessionState
import app.proto.schema.toBaseResultList
import com.velvenex.android.model.address.AddressDefault
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.address.AddressModelDefault
import com.velvenex.android.model.address.AddressResponse
import com.velvenex.android.model.address.AddressResponseList
import com.velvenex.android.model.address.toBaseResult
import com.velvenex.android.model.base.Error
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.point.MemberPoint
import com.velvenex.android.model.user.toBaseResult
import com.velvenex.android.network.RetrofitManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds no state beyond its LiveData fields, so each instance has its own streams, and observers
 * of one instance see nothing posted by another.
 */
class AddressRepository {
    /**
     * Picker lists filled by getProvince, getDistrict (which posts to cities) and getPostCode.
     */
    val provinces = MutableLiveData<List<String>>()
    val cities = MutableLiveData<List<String>>()
    val subDistricts = MutableLiveData<List<String>>()
    val postCodes = MutableLiveData<List<String>>()
    val addAddressResult = MutableLiveData<AddressResponse>()
    val editAddressResult = MutableLiveData<AddressResponse>()
    val deleteAddressResult = MutableLiveData<Boolean>()
    val setDefaultResult = MutableLiveData<Boolean>()
    val defaultAddress = MutableLiveData<AddressModel>()
    val addressList = MutableLiveData<AddressResponseList>()
    /**
     * Shared by every method, so the stream alone does not say which call failed; the attached
     * errorCall is what reruns the failing call.
     */
    val errorEvents = MutableLiveData<ErrorModel>()

    /**
     * Posts the province list on success. Because postValue hands only the latest pending value to
     * the main thread, two quick calls may deliver just the last list.
     */
    suspend fun getProvince() {
        withContext(Dispatchers.IO) {
            // A response and a caught exception both end up in the same result shape, so the check
            // below handles server errors and thrown failures in one branch.
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getProvinces().toBaseResultList()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageListError() }
            }
            // Anything other than Error.SUCCESS, including an exception converted above, takes the
            // error branch.
            if (result.error.error == Error.SUCCESS) {
                provinces.postValue(result.data)
            } else {
                // Running this closure produces either a fresh posted value or a fresh error
                // carrying its own new closure. In the methods below it captures their arguments,
                // so a retry resends exactly the same request.
                result.error.errorCall = {
                    getProvince()
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Fetches the cities for the given province and posts them to cities; a retry reuses the same
     * province string.
     */
    suspend fun getDistrict(province: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getCities(province).toBaseResultList()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageListError() }
            }
            if (result.error.error == Error.SUCCESS) {
                cities.postValue(result.data)
            } else {
                result.error.errorCall = {
                    getDistrict(province)
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Looks up post codes for one sub-district string and posts them to postCodes.
     */
    suspend fun getPostCode(subDistrict: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getZipcodes(subDistrict).toBaseResultList()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageListError() }
            }
            if (result.error.error == Error.SUCCESS) {
                postCodes.postValue(result.data)
            } else {
                result.error.errorCall = {
                    getPostCode(subDistrict)
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Submits adModel. On success, observers of addAddressResult receive the AddressResponse the
     * server returns, not the model that was sent.
     */
    suspend fun addAddress(adModel: AddressModel) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.addAddress(adModel).toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                // Null data passes the nullable cast and is posted as null, so observers must
                // accept null.
                addAddressResult.postValue(result.data as AddressResponse?)
            } else {
                result.error.errorCall = {
                    addAddress(adModel)
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Follows the same flow as addAddress, keyed by id; a retry resends both id and adModel
     * unchanged.
     */
    suspend fun editAddress(id: String, adModel: AddressModel) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.updateAddress(id, adModel).toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                editAddressResult.postValue(result.data as AddressResponse?)
            } else {
                result.error.errorCall = {
                    editAddress(id, adModel)
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * The response data is not read here; only the success code matters, and success posts true.
     */
    suspend fun deleteAddress(id: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.deleteAddress(id).toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                deleteAddressResult.postValue(true)
            } else {
                result.error.errorCall = {
                    deleteAddress(id)
                }
                // On failure only an error event is posted; the delete observer removes the
                // address on any value it receives.
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Sets the member's default address, then refreshes the session from the member the server
     * returns.
     */
    suspend fun setDefaultAddress(id: String) {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    // The id is wrapped in an AddressDefault before the call.
                    val addressData = AddressDefault(id)
                    RetrofitManager.backendApi.updateMemberDefaultAddress(addressData)
                        .toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                val userData: MemberModel? = result.data as MemberModel?
                userData?.let {
                    SessionState.currentMember = it
                    // Reuses the existing point object when there is one, so its other fields
                    // survive and only the three fields below are overwritten from the member.
                    val point = SessionState.currentPoint ?: MemberPoint()
                    SessionState.currentPoint = point.also { up ->
                        up.fill_in_profile = it.fill_in_profile ?: false
                        // Null member fields fall back to defaults; for example, a member with
                        // null member_level and member_score leaves the point at level Beginner
                        // and score 0.0.
                        up.member_level = it.member_level ?: "Beginner"
                        up.member_score = it.member_score ?: 0.0
                    }
                    // A member with no id is reported to analytics as "0".
                    val memberId = it.id ?: "0"
                    AnalyticsTracker.dispatchHits(memberId)
                    AnalyticsTracker.setUserProperties(it)
                }
                // Posted as true even when the server returned no member and the session was left
                // unchanged.
                setDefaultResult.postValue(true)
            } else {
                result.error.errorCall = {
                    setDefaultAddress(id)
                }
                errorEvents.postValue(result.error)
                // On failure both an error event and false are posted, so observers of
                // setDefaultResult see the outcome either way.
                setDefaultResult.postValue(false)
            }
        }
    }

    /**
     * Unwraps the inner data of the default-address response, so defaultAddress receives null when
     * either the response data or its inner data is null.
     */
    suspend fun getDefaultAddress() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getDefaultAddress().toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                val addressData: AddressModelDefault? = result.data as AddressModelDefault?
                defaultAddress.postValue(addressData?.data)
            } else {
                result.error.errorCall = {
                    getDefaultAddress()
                }
                errorEvents.postValue(result.error)
            }
        }
    }

    /**
     * Fetches all saved addresses as one AddressResponseList and posts it to addressList; null
     * data is posted as null.
     */
    suspend fun getAddressList() {
        withContext(Dispatchers.IO) {
            val result = try {
                withContext(Dispatchers.IO) {
                    RetrofitManager.backendApi.getAddresses().toBaseResult()
                }
            } catch (t: Exception) {
                withContext(Dispatchers.IO) { t.messageErrorWrapper() }
            }

            if (result.error.error == Error.SUCCESS) {
                addressList.postValue(result.data as AddressResponseList?)
            } else {
                result.error.errorCall = {
                    getAddressList()
                }
                errorEvents.postValue(result.error)
            }
        }
    }
}
