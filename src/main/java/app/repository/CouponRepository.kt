/*
 * Sends coupon requests to the backend API on Dispatchers.IO and turns each outcome into a
 * BaseResult whose error status picks one of two paths. On SUCCESS the data is posted to the
 * LiveData field for that call, and the listing calls also dispatch actions to SerializerRegistry
 * stores. On any other status the ErrorModel gets an errorCall lambda that re-runs the same
 * repository method with the same input, and the ErrorModel is then posted to errorData. Requests
 * and retries are SuspendLambda subclasses driven by a label state machine: label 0 starts the API
 * or repository call, and label 1 takes the resumed result. Every field is shared MutableLiveData,
 * and postValue keeps only the latest value, so observers may miss earlier values posted in quick
 * succession.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.repository

import app.proto.schema.toBaseResultList
import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.coupon.CouponAdapterModel
import com.velvenex.android.model.coupon.CouponAllModelResponse
import com.velvenex.android.model.coupon.CouponBranchModel
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.CouponMyModelResponse
import com.velvenex.android.model.coupon.toBaseResult
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrStatusResponse
import com.velvenex.android.model.coupon.buy.response.CouponBuyResponse
import com.velvenex.android.model.coupon.claim.ClaimCoupon
import com.velvenex.android.model.coupon.claim.ClaimResponse
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.model.coupon.use.CouponUseResponse
import com.velvenex.android.model.coupon.use.toBaseResult
import com.velvenex.android.network.RetrofitManager
import app.coupon.store.addCoupon
import app.coupon.store.setCouponList
import app.mycoupon.state.setMyCouponCanNotUsedList
import app.mycoupon.state.setMyCouponList
import descriptors.SerializerRegistry
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

/**
 * Each failed call stores this instance inside the errorCall lambda it builds, so an ErrorModel
 * held by errorData also holds a reference to this repository until that error is replaced.
 */
class CouponRepository {
    /**
     * Receives one CouponAdapterModel per successful getCouponAllAndMyCoupon. It bundles the
     * usable, application and latest results, and the usable and latest parts are passed on even
     * when only their own fetch failed.
     */
    val adapterData = MutableLiveData<CouponAdapterModel>()
    /**
     * Shared by getMyCouponCanUsed and getMyCouponCanNotUsed, so the value alone does not show
     * which list arrived; when both run, the list posted last is the one that stays.
     */
    val myCouponData = MutableLiveData<CouponMyModelResponse>()
    val couponDetailData = MutableLiveData<CouponModel>()
    val claimResultData = MutableLiveData<ClaimResponse>()
    val buyResultData = MutableLiveData<CouponBuyResponse>()
    val buyQrResultData = MutableLiveData<CouponBuyQrResponse>()
    val buyQrStatusResultData = MutableLiveData<CouponBuyQrStatusResponse>()
    val useResultData = MutableLiveData<CouponUseResponse>()
    val branchCouponData = MutableLiveData<List<CouponBranchModel>>()
    /**
     * The single failure channel for every method that posts. Each ErrorModel posted here carries
     * an errorCall that repeats the failed request with its original arguments.
     */
    val errorData = MutableLiveData<ErrorModel>()


    //region coupon
    suspend fun garmeTec(model: CouponBuyModel) = withContext(Dispatchers.IO)
    {
        // Assigned in exactly one of the try or catch branches, so the status check below always
        // reads a result, either from the network call or from the wrapped exception.
        var buyData: BaseResult<CouponBuyResponse>
        try {

            // GarmeTecNetworkCall is passed as the block of withContext, so any exception thrown
            // while it runs is caught by the catch below instead of leaving the method.
            buyData = withContext(Dispatchers.IO,GarmeTecNetworkCall(model))

        }
        catch (ex: Exception)
        {
            // messageErrorWrapper turns the exception into a BaseResult that carries an error, and
            // that result then goes through the same status check as a normal response.
            buyData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        // Only a SUCCESS status posts data; every other status, including one produced in the
        // catch, takes the else branch.
        if(buyData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            buyResultData.postValue(buyData.data)
        }else{
            // The retry keeps this repository and the same model, so invoking errorCall sends the
            // request again with identical input.
            buyData.error?.errorCall = GarmeTecLambda(this@CouponRepository,model)
            errorData.postValue(buyData.error)
        }
    }



    /**
     * The body of this call is the context element itself, with the coupon, its quantity and this
     * repository passed in; nothing is posted from here.
     */
    suspend fun garmeTecQr(couponId :Long,quantity:Long) = withContext(Dispatchers.IO,GarmeTecQrLambda(couponId,quantity,this))




    /**
     * Uses the same try, check and retry steps as garmeTec, but posts to buyQrStatusResultData,
     * and its retry polls the same id again.
     */
    suspend fun garmeTecQrStatus(id:Long) = withContext(Dispatchers.IO)
    {
        var buyData: BaseResult<CouponBuyQrStatusResponse>
        try {

            buyData = withContext(Dispatchers.IO,GarmeTecQrStatusNetworkCall(id))

        }
        catch (ex: Exception)
        {
            buyData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(buyData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            buyQrStatusResultData.postValue(buyData.data)
        }else{
            buyData.error?.errorCall = GarmeTecQrStatusLambda(this@CouponRepository,id)
            errorData.postValue(buyData.error)
        }
    }

    /**
     * Claims through ClaimCouponNetworkCall. Success goes to claimResultData, and a failure stores
     * a retry that resends the same ClaimCoupon.
     */
    suspend fun claimCoupon(coupon: ClaimCoupon) = withContext(Dispatchers.IO)
    {
        var claimData: BaseResult<ClaimResponse>
        try {

            claimData = withContext(Dispatchers.IO,ClaimCouponNetworkCall(coupon))

        }catch (ex: Exception)
        {
            claimData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(claimData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            claimResultData.postValue(claimData.data)
        }else{
            claimData.error?.errorCall = ClaimCouponLambda(this@CouponRepository,coupon)
            errorData.postValue(claimData.error)
        }

    }

    /**
     * Uses the list variant of the steps: the result is a BaseResultList, failures go through
     * messageListError, and the data goes straight to branchCouponData as a list.
     */
    suspend fun getBranchCoupon(id: Long) = withContext(Dispatchers.IO)
    {
        // Because messageListError builds a BaseResultList, this variable keeps the same type on
        // both the success and the failure path.
        var branchesData: BaseResultList<CouponBranchModel>
        try {
            branchesData = withContext(Dispatchers.IO,GetBranchCouponNetworkCall(id))
        }
        catch (ex: Exception)
        {
            branchesData = withContext(Dispatchers.IO) { ex.messageListError() }
        }
        if(branchesData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            branchCouponData.postValue(branchesData.data)
        }else{
            branchesData.error?.errorCall = GetBranchCouponLambda(this@CouponRepository,id = id)
            errorData.postValue(branchesData.error)
        }
    }

    /**
     * Runs three fetches one after another, each in its own try, so one failing does not stop the
     * others. Only the first fetch's status decides success, and its retry re-runs all three.
     */
    suspend fun getCouponAllAndMyCoupon() = withContext(Dispatchers.IO)
    {
        var  couponAllData : BaseResult<CouponAllModelResponse>
        var  usableCouponData: BaseResult<CouponMyModelResponse>
        var  couponAllListData: BaseResult<CouponAllModelResponse>
        try {

            // The fetch object is built with a null completion. The coroutine machinery starts it
            // through either invoke or create, and both make a fresh instance bound to the
            // continuation they are given.
            couponAllData= withContext(Dispatchers.IO,FetchCouponAllApplication(null) as suspend CoroutineScope.() -> BaseResult<CouponAllModelResponse>)

        }catch (ex: Exception)
        {
            couponAllData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }




        try {
            // FetchMyCoupons asks getUsableCoupons, the same endpoint that FetchCanUsedCoupons
            // uses.
            usableCouponData = withContext(Dispatchers.IO,FetchMyCoupons(null) as suspend CoroutineScope.() -> BaseResult<CouponMyModelResponse>)

        }catch (ex: Exception)
        {
            usableCouponData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }


        try {
            // FetchCouponAllList asks getLatestCoupons with the same "application" argument that
            // the first fetch passes to getCoupons.
            couponAllListData = withContext(Dispatchers.IO,FetchCouponAllList(null) as suspend CoroutineScope.() -> BaseResult<CouponAllModelResponse>)

        }catch (ex: Exception)
        {
            couponAllListData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }


        if(couponAllData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            // Posted whenever the application fetch succeeds, even if the usable or latest fetch
            // failed. In that case their data fields are passed in as their results hold them,
            // without any check here.
            adapterData.postValue(CouponAdapterModel(usableCouponData.data,couponAllData.data,couponAllListData.data))
            // An empty or null application list skips setCouponList, so this call leaves the store
            // untouched. A list of 3 coupons is dispatched as one action holding a mutable copy of
            // the list.
            if(couponAllData.data?.data != null && couponAllData.data?.data!!.isNotEmpty() ){
                SerializerRegistry.storeSeven.dispatch(setCouponList((couponAllData.data?.data ?: ArrayList()).toMutableList()))
            }
            if(couponAllListData.data?.data != null && couponAllListData.data?.data!!.isNotEmpty() ){
                // Each latest coupon becomes its own addCoupon action, dispatched after
                // setCouponList. For 2 latest coupons the store receives one set action, then two
                // add actions in list order.
                couponAllListData.data?.data?.forEach {
                    SerializerRegistry.storeSeven.dispatch(addCoupon(it))
                }

            }



        }else{
            // The retry only captures the repository, because this method takes no arguments; all
            // three fetches run again when it is invoked.
            couponAllData.error?.errorCall = GetCouponAllAndMyCouponLambda(this@CouponRepository)
            errorData.postValue(couponAllData.error)
        }
    }

    /**
     * Loads a single coupon. The success path both posts it and adds it to storeSeven, so the
     * detail screen and the store see the same object.
     */
    suspend fun getCouponDetail(id: Long) = withContext(Dispatchers.IO)
    {
        var couPonDetail: BaseResult<CouponModel>
        try {

            couPonDetail = withContext(Dispatchers.IO,FetchCouponDetail(id, null) as suspend CoroutineScope.() -> BaseResult<CouponModel>)

        }catch (ex: Exception)
        {
            couPonDetail = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(couPonDetail.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            couponDetailData.postValue(couPonDetail.data)
            // couponDetailData receives the data even when it is null, while storeSeven gets an
            // addCoupon action only for a non-null coupon.
            if(couPonDetail.data != null){
                SerializerRegistry.storeSeven.dispatch(addCoupon(couPonDetail.data!!))
            }

        }else{
            // CouponDetailLoader calls getCouponDetail again with the same id, so a retry that
            // fails again posts a new error carrying its own retry.
            couPonDetail.error?.errorCall = CouponDetailLoader(this@CouponRepository, id, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(couPonDetail.error)
        }
    }

    suspend fun getMyCouponCanNotUsed(): Unit = withContext(Dispatchers.IO)
    {
        var canNotData: BaseResult<CouponMyModelResponse>
        try {

            canNotData = withContext(Dispatchers.IO,FetchCanNotUsedCoupons(null) as suspend CoroutineScope.() -> BaseResult<CouponMyModelResponse>)

        }catch (ex: Exception)
        {
            canNotData = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(canNotData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            myCouponData.postValue(canNotData.data)
            // Dispatched on every success, so null data reaches storeSix as an empty list: the
            // null falls back to ArrayList(), and toMutableList copies it to an empty mutable
            // list.
            SerializerRegistry.storeSix.dispatch(setMyCouponCanNotUsedList((canNotData.data?.data ?: ArrayList()).toMutableList()))

        }else{
            // The cast lets the loader be stored as errorCall. A suspend CoroutineScope.() -> Unit
            // is called as a two-argument function of receiver and continuation, and that is what
            // the loader implements.
            canNotData.error?.errorCall = CanNotUsedCouponsLoader(this@CouponRepository, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(canNotData.error)
        }
    }

    /**
     * Mirrors getMyCouponCanNotUsed but uses the usable-coupon endpoint and setMyCouponList. It
     * posts to the same myCouponData field.
     */
    suspend fun getMyCouponCanUsed(): Unit = withContext(Dispatchers.IO){
        var candata: BaseResult<CouponMyModelResponse>
        try {

            candata = withContext(Dispatchers.IO,FetchCanUsedCoupons(null) as suspend CoroutineScope.() -> BaseResult<CouponMyModelResponse>)

        }catch (ex: Exception)
        {
            candata = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            myCouponData.postValue(candata.data)
            // Like the not-usable list, null data becomes an empty mutable list, so a successful
            // empty answer is still dispatched to storeSix.
            SerializerRegistry.storeSix.dispatch(setMyCouponList((candata.data?.data ?: ArrayList()).toMutableList()))
        }else{
            candata.error?.errorCall = CanUsedCouponsLoader(this@CouponRepository, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(candata.error)
        }
    }

    suspend fun likeCoupon(couponId: String) = withContext(Dispatchers.IO){
        // The star projection lets this variable hold either the typed success result or the
        // untyped result from messageErrorWrapper.
        var candata: BaseResult<*>
        try {
            candata = withContext(Dispatchers.IO,SubmitCouponLike(couponId, null) as suspend CoroutineScope.() -> BaseResult<FreeModel>)

        }catch (ex: Exception)
        {
            // The explicit Any? type argument is needed because the star-projected variable gives
            // messageErrorWrapper nothing to infer its type from.
            candata = withContext(Dispatchers.IO) { ex.messageErrorWrapper<Any?>() }
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){

        }else{
            // The retry sends the same couponId to likeCoupon again, so a repeated failure posts a
            // fresh error with a fresh retry.
            candata.error?.errorCall = LikeCouponLoader(this@CouponRepository, couponId, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(candata.error)
        }
    }

    suspend fun unLikeCoupon(couponId: String) = withContext(Dispatchers.IO){
        // Unlike likeCoupon, this uses the list result type, because SubmitCouponUnlike converts
        // the response with toBaseResultList.
        var candata: BaseResultList<*>
        try {

            candata = withContext(Dispatchers.IO,SubmitCouponUnlike(couponId, null) as suspend CoroutineScope.() -> BaseResultList<Any?>)

        }catch (ex: Exception)
        {
            // messageListError is used instead of messageErrorWrapper, so the failure value has
            // the BaseResultList type that this variable needs.
            candata = withContext(Dispatchers.IO) { ex.messageListError<Any?>() }
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){

        }else{
            candata.error?.errorCall = UnlikeCouponLoader(this@CouponRepository, couponId, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(candata.error)
        }
    }

    suspend fun useCoupon(request: CouponUseRequest) = withContext(Dispatchers.IO)
    {
        var candata: BaseResult<CouponUseResponse>
        try {

            // The request runs in a plain lambda that calls backendApi.useCoupon directly and
            // applies toBaseResult to its response, with no SuspendLambda object in between.
            candata = withContext(Dispatchers.IO) { RetrofitManager.backendApi.useCoupon(request).toBaseResult() }

        }catch (ex: Exception)
        {
            candata = withContext(Dispatchers.IO) { ex.messageErrorWrapper() }
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            useResultData.postValue(candata.data)
        }else{
            // UseCouponLoader keeps the original CouponUseRequest, so a retry resends exactly the
            // request that failed.
            candata.error?.errorCall = UseCouponLoader(this@CouponRepository, request, null) as suspend CoroutineScope.() -> Unit
            errorData.postValue(candata.error)
        }
    }
    //endregion


    // Each body is a small state machine: label 0 starts the call, label 1 resumes with its result.
    internal class FetchCouponAllApplication(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        /**
         * 0 means the call has not started. 1 means the call has started and the next
         * invokeSuspend carries its result. Any other value reaches the else branch and throws.
         */
        var label = 0
        /**
         * Builds a new instance for the given continuation and runs it from label 0 with a success
         * Unit result, so invoke never advances this object's own label.
         */
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCouponAllApplication(p2).invokeSuspend(Result.success(Unit))
        /**
         * Trace: invoke runs label 0, which sets label to 1 and starts getCoupons. If the call
         * suspends, COROUTINE_SUSPENDED goes back up. When the response arrives, resumeWith calls
         * invokeSuspend again, and label 1 takes the response and converts it.
         */
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    // At label 0 the result is only the start signal; getOrThrow rethrows if the
                    // coroutine was started with a failure.
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    // Label is set before the call starts, so if the call suspends, the later
                    // resume lands in the label 1 branch rather than starting the request again.
                    this.label = 1
                    // Starts the API call with this object as its continuation. A result that is
                    // ready at once is returned directly; otherwise COROUTINE_SUSPENDED comes back
                    // and the result arrives later through resumeWith.
                    response = suspend { api.getCoupons("application") }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // On resume, getOrThrow returns the response or rethrows a failed request's
                // exception to the withContext caller, where the repository's catch handles it.
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // A response of any other type makes this cast throw ClassCastException, which the
            // repository's catch also turns into an error result.
            return (response as CouponAllModelResponse).toBaseResult()
        }
        /**
         * The value argument is not used, because the block needs nothing from its receiver; a
         * fresh instance at label 0 is returned for the given completion.
         */
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCouponAllApplication(completion as Continuation<Any?>)
    }

    /**
     * Same steps as FetchCouponAllApplication, but it asks getUsableCoupons and converts a
     * CouponMyModelResponse.
     */
    internal class FetchMyCoupons(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchMyCoupons(p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    this.label = 1
                    response = suspend { api.getUsableCoupons() }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return (response as CouponMyModelResponse).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchMyCoupons(completion as Continuation<Any?>)
    }

    /**
     * Same steps, but it asks getLatestCoupons("application"); its result feeds the latest part of
     * CouponAdapterModel and the addCoupon actions.
     */
    internal class FetchCouponAllList(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCouponAllList(p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    this.label = 1
                    response = suspend { api.getLatestCoupons("application") }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return (response as CouponAllModelResponse).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCouponAllList(completion as Continuation<Any?>)
    }

    /**
     * Retry body stored as errorCall. It only calls getCouponDetail again, which posts its own
     * outcome, so the loader itself returns Unit.
     */
    internal class CouponDetailLoader(val repository: CouponRepository, val couponId: Long, completion: Continuation<Any?>?) :
        SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = CouponDetailLoader(repository, couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    val id = couponId
                    this.label = 1
                    // getCouponDetail catches the failure of its own request, so a failed retry
                    // shows up on errorData rather than as an exception from this loader.
                    if (suspend { target.getCouponDetail(id) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The repository method returns nothing useful, so the resumed value is only
                // checked for failure and then dropped.
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CouponDetailLoader(repository, couponId, completion as Continuation<Any?>)
    }

    /**
     * couponId is kept as a field because every instance made by invoke or create must repeat the
     * same coupon request.
     */
    internal class FetchCouponDetail(val couponId: Long, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCouponDetail(couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    // Copied into a local before the label changes, so the lambda started below
                    // captures the plain id value.
                    val id = couponId
                    this.label = 1
                    response = suspend { api.getCoupon(id) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return (response as CouponModel).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCouponDetail(couponId, completion as Continuation<Any?>)
    }

    /**
     * Retry body for getMyCouponCanNotUsed. It has no argument besides the repository, because
     * that method takes none.
     */
    internal class CanNotUsedCouponsLoader(val repository: CouponRepository, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = CanNotUsedCouponsLoader(repository, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    this.label = 1
                    if (suspend { target.getMyCouponCanNotUsed() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CanNotUsedCouponsLoader(repository, completion as Continuation<Any?>)
    }

    /**
     * Fetches through getUnusableCoupons and converts the response with the same toBaseResult used
     * for the usable list, so both lists share one result type.
     */
    internal class FetchCanNotUsedCoupons(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCanNotUsedCoupons(p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    this.label = 1
                    response = suspend { api.getUnusableCoupons() }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return (response as CouponMyModelResponse).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCanNotUsedCoupons(completion as Continuation<Any?>)
    }

    /**
     * Retry body for getMyCouponCanUsed; it uses the same label steps as CanNotUsedCouponsLoader.
     */
    internal class CanUsedCouponsLoader(val repository: CouponRepository, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = CanUsedCouponsLoader(repository, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    this.label = 1
                    if (suspend { target.getMyCouponCanUsed() }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CanUsedCouponsLoader(repository, completion as Continuation<Any?>)
    }

    /**
     * Identical to FetchMyCoupons apart from the class; both call getUsableCoupons and produce a
     * BaseResult of CouponMyModelResponse.
     */
    internal class FetchCanUsedCoupons(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCanUsedCoupons(p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    this.label = 1
                    response = suspend { api.getUsableCoupons() }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return (response as CouponMyModelResponse).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCanUsedCoupons(completion as Continuation<Any?>)
    }

    /**
     * Retry body that calls likeCoupon again with the stored couponId string.
     */
    internal class LikeCouponLoader(val repository: CouponRepository, val couponId: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = LikeCouponLoader(repository, couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    val id = couponId
                    this.label = 1
                    if (suspend { target.likeCoupon(id) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = LikeCouponLoader(repository, couponId, completion as Continuation<Any?>)
    }

    /**
     * Sends the like through backendApi.likeCoupon and converts the FreeModel answer to a
     * BaseResult.
     */
    internal class SubmitCouponLike(val couponId: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = SubmitCouponLike(couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    val id = couponId
                    this.label = 1
                    response = suspend { api.likeCoupon(id) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // FreeModel is the expected response type; the converted result is only checked for
            // its error status by likeCoupon.
            return (response as FreeModel).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SubmitCouponLike(couponId, completion as Continuation<Any?>)
    }

    /**
     * Retry body that calls unLikeCoupon again with the stored couponId string.
     */
    internal class UnlikeCouponLoader(val repository: CouponRepository, val couponId: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = UnlikeCouponLoader(repository, couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    val id = couponId
                    this.label = 1
                    if (suspend { target.unLikeCoupon(id) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = UnlikeCouponLoader(repository, couponId, completion as Continuation<Any?>)
    }

    /**
     * Sends the unlike through backendApi.unlikeCoupon, whose answer is handled as a list rather
     * than a single model.
     */
    internal class SubmitCouponUnlike(val couponId: String, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = SubmitCouponUnlike(couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    val id = couponId
                    this.label = 1
                    response = suspend { api.unlikeCoupon(id) }.startCoroutineUninterceptedOrReturn(this)
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The List<*> cast accepts any element type, and toBaseResultList wraps the list into
            // the BaseResultList that unLikeCoupon expects.
            return (response as List<*>).toBaseResultList()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SubmitCouponUnlike(couponId, completion as Continuation<Any?>)
    }

    /**
     * Retry body that resends the stored CouponUseRequest through useCoupon, so the retry also
     * posts to useResultData or errorData.
     */
    internal class UseCouponLoader(val repository: CouponRepository, val request: CouponUseRequest, completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = UseCouponLoader(repository, request, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    val useRequest = request
                    this.label = 1
                    if (suspend { target.useCoupon(useRequest) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = UseCouponLoader(repository, request, completion as Continuation<Any?>)
    }

}
