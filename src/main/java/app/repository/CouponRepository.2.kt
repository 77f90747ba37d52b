package app.repository

import com.velvenex.android.model.base.BaseResult
import com.velvenex.android.model.base.BaseResultList
import com.velvenex.android.model.base.ErrorModel
import com.velvenex.android.model.coupon.CouponAdapterModel
import com.velvenex.android.model.coupon.CouponAllModelResponse
import com.velvenex.android.model.coupon.CouponBranchModel
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.CouponMyModelResponse
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrStatusResponse
import com.velvenex.android.model.coupon.buy.response.CouponBuyResponse
import com.velvenex.android.model.coupon.claim.ClaimCoupon
import com.velvenex.android.model.coupon.claim.ClaimResponse
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.model.coupon.use.CouponUseResponse
import app.coupon.store.AddCoupon
import app.coupon.store.SetCouponList
import app.mycoupon.state.SetCannotUseCouponsAction
import app.mycoupon.state.SetMyCouponListAction
import app.api.MessageErrorHandler
import app.api.MessageListErrorHandler
import app.global.GlobalBag
import androidx.lifecycle.u_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CouponRepository() {
    val adapterData = u_2<CouponAdapterModel>()
    val myCouponData = u_2<CouponMyModelResponse>()
    val couponDetailData = u_2<CouponModel>()
    val claimResultData = u_2<ClaimResponse>()
    val buyResultData = u_2<CouponBuyResponse>()
    val buyQrResultData = u_2<CouponBuyQrResponse>()
    val buyQrStatusResultData = u_2<CouponBuyQrStatusResponse>()
    val useResultData = u_2<CouponUseResponse>()
    val branchCouponData = u_2<List<CouponBranchModel>>()
    /**
     * All operations report failures through this single holder, so an observer cannot tell which
     * call failed except from the retry callback attached to the error.
     */
    val errorData = u_2<ErrorModel>()


    //region coupon
    suspend fun garmeTec(model: CouponBuyModel) = withContext(Dispatchers.IO)
    {
        var buyData: BaseResult<CouponBuyResponse?>
        try {

            buyData = withContext(Dispatchers.IO,GarmeTec(request = model))

        }
        catch (ex: Exception)
        {
            // A thrown exception is turned into a result object with an error code, so the success
            // check below always has a value to test and the exception never leaves this method.
            buyData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        // Only an exact SUCCESS code posts data; every other code, including one built from an
        // exception, goes to errorData.
        if(buyData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            // The posted data may be null even on success, since it is passed through without a
            // check.
            buyResultData.j(buyData.data)
        }else{
            // On failure the error carries a callback holding this repository and the same
            // request, so a retry repeats the purchase with identical input.
            buyData.error?.errorCall = GarmeTecLambda(this@CouponRepository,model)
            errorData.j(buyData.error)
        }
    }



    /**
     * The body of this call is the context element itself, with the two times and this repository
     * passed in; nothing is posted from here.
     */
    suspend fun recordTimeRange(startTime :Long,endTime:Long) = withContext(Dispatchers.IO,GarmeTecQrLambda(startTime,endTime,this))




    suspend fun garmeTecQrStatus(id:Long) = withContext(Dispatchers.IO)
    {
        var buyData: BaseResult<CouponBuyQrStatusResponse?>
        try {

            buyData = withContext(Dispatchers.IO,GarmeTecQrStatus(id = id))

        }
        catch (ex: Exception)
        {
            buyData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(buyData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            buyQrStatusResultData.j(buyData.data)
        }else{
            buyData.error?.errorCall = GarmeTecQrStatusLambda(this@CouponRepository,id)
            errorData.j(buyData.error)
        }
    }

    suspend fun claimCoupon(coupon: ClaimCoupon) = withContext(Dispatchers.IO)
    {
        var claimData: BaseResult<ClaimResponse?>
        try {

            claimData = withContext(Dispatchers.IO,SubmitClaimCoupon(request = coupon))

        }catch (ex: Exception)
        {
            claimData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(claimData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            claimResultData.j(claimData.data)
        }else{
            claimData.error?.errorCall = ClaimCouponLambda(this@CouponRepository,coupon)
            errorData.j(claimData.error)
        }

    }

    suspend fun getBranchCoupon(id: Long) = withContext(Dispatchers.IO)
    {
        var branchesData: BaseResultList<List<CouponBranchModel>?>
        try {
            branchesData = withContext(Dispatchers.IO,GetBranchCoupon(id = id))
        }
        catch (ex: Exception)
        {
            // The list error handler is used because the branch result is a BaseResultList, not a
            // BaseResult.
            branchesData = withContext(Dispatchers.IO,MessageListErrorHandler(ex))
        }
        if(branchesData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            branchCouponData.j(branchesData.data)
        }else{
            branchesData.error?.errorCall = GetBranchCouponLambda(this@CouponRepository,id = id)
            errorData.j(branchesData.error)
        }
    }

    suspend fun getCouponAllAndMyCoupon() = withContext(Dispatchers.IO)
    {
        var  couponAllData : BaseResult<CouponAllModelResponse?>
        var  couponUsedData: BaseResult<CouponMyModelResponse?>
        var  couponAllListData: BaseResult<CouponAllModelResponse?>
        try {

            // The three requests run one after another, not in parallel, and each has its own try
            // block, so one throwing does not stop the others from being attempted.
            couponAllData= withContext(Dispatchers.IO,GetCouponAll())

        }catch (ex: Exception)
        {
            couponAllData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }




        try {
            couponUsedData = withContext(Dispatchers.IO,GetMyCoupon())

        }catch (ex: Exception)
        {
            couponUsedData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }


        try {
            couponAllListData = withContext(Dispatchers.IO,GetCouponAllList())

        }catch (ex: Exception)
        {
            couponAllListData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }


        if(couponAllData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            adapterData.j(CouponAdapterModel(couponUsedData.data,couponAllData.data,couponAllListData.data))
            // The coupon store is only replaced when the list is non-empty, so an empty response
            // leaves the previous store contents in place rather than clearing them.
            if(couponAllData.data?.data != null && couponAllData.data?.data!!.isNotEmpty() ){
                GlobalBag.appStore.dispatch(SetCouponList(th.m_2.J0(couponAllData.data?.data ?: ArrayList())))
            }
            if(couponAllListData.data?.data != null && couponAllListData.data?.data!!.isNotEmpty() ){
                // Each coupon from the full list is dispatched on its own, one store action per
                // item.
                couponAllListData.data?.data?.forEach {
                    GlobalBag.appStore.dispatch(AddCoupon(it))
                }

            }



        }else{
            couponAllData.error?.errorCall = GetCouponAllAndMyCouponLambda(this@CouponRepository)
            errorData.j(couponAllData.error)
        }
    }

    suspend fun getCouponDetail(id: Long) = withContext(Dispatchers.IO)
    {
        var couPonDetail: BaseResult<CouponModel?>
        try {

            couPonDetail = withContext(Dispatchers.IO,GetCouponDetail(id = id))

        }catch (ex: Exception)
        {
            couPonDetail = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(couPonDetail.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            couponDetailData.j(couPonDetail.data)
            // The store is only updated for a non-null detail, but the detail LiveData-style
            // holder receives the value even when it is null.
            if(couPonDetail.data != null){
                GlobalBag.appStore.dispatch(AddCoupon(couPonDetail.data!!))
            }

        }else{
            // The retry callback reloads the same id.
            couPonDetail.error?.errorCall = CouponDetailLoader(this@CouponRepository,id = id)
            errorData.j(couPonDetail.error)
        }
    }

    suspend fun getMyCouponCanNotUsed(): Unit = withContext(Dispatchers.IO)
    {
        var canNotData: BaseResult<CouponMyModelResponse?>
        try {

            canNotData = withContext(Dispatchers.IO,GetMyCoupon(canUsed = false))

        }catch (ex: Exception)
        {
            canNotData = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(canNotData.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            myCouponData.j(canNotData.data)
            // Unlike the all-coupons path, a null or missing list here still dispatches, replacing
            // the store contents with an empty list.
            GlobalBag.myCouponStore.dispatch(SetCannotUseCouponsAction(th.m_2.J0(canNotData.data?.data ?: ArrayList())))

        }else{
            canNotData.error?.errorCall = CanNotUsedCouponsLoader(this@CouponRepository)
            errorData.j(canNotData.error)
        }
    }

    suspend fun getMyCouponCanUsed(): Unit = withContext(Dispatchers.IO){
        var candata: BaseResult<CouponMyModelResponse?>
        try {

            candata = withContext(Dispatchers.IO,GetMyCoupon(canUsed = true))

        }catch (ex: Exception)
        {
            candata = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            // Both the usable and unusable loads post to the same myCouponData, so an observer
            // receives whichever of the two finishes last.
            myCouponData.j(candata.data)
            // A null list also dispatches an empty list here, clearing the usable coupons in the
            // store.
            GlobalBag.myCouponStore.dispatch(SetMyCouponListAction(th.m_2.J0(candata.data?.data ?: ArrayList())))
        }else{
            candata.error?.errorCall = CanUsedCouponsLoader(this@CouponRepository)
            errorData.j(candata.error)
        }
    }

    suspend fun likeCoupon(couponId: String) = withContext(Dispatchers.IO){
        var candata: BaseResult<*>
        try {
            candata = withContext(Dispatchers.IO,SubmitCouponLike(couponId = couponId))

        }catch (ex: Exception)
        {
            candata = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        // A successful like posts nothing; only failures reach errorData.
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){

        }else{
            candata.error?.errorCall = LikeCouponLoader(this@CouponRepository,couponId = couponId)
            errorData.j(candata.error)
        }
    }

    suspend fun unLikeCoupon(couponId: String) = withContext(Dispatchers.IO){
        var candata: BaseResultList<*>
        try {

            candata = withContext(Dispatchers.IO,SubmitCouponUnlike(couponId = couponId))

        }catch (ex: Exception)
        {
            // The unlike result is a list result, so its exception path uses the list error
            // handler to produce a matching type.
            candata = withContext(Dispatchers.IO,MessageListErrorHandler(ex))
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){

        }else{
            candata.error?.errorCall = UnlikeCouponLoader(this@CouponRepository,couponId = couponId)
            errorData.j(candata.error)
        }
    }

    suspend fun useCoupon(request: CouponUseRequest) = withContext(Dispatchers.IO)
    {
        var candata: BaseResult<CouponUseResponse?>
        try {

            candata = withContext(Dispatchers.IO,UseCouponRequest(request = request))

        }catch (ex: Exception)
        {
            candata = withContext(Dispatchers.IO,MessageErrorHandler(ex))
        }
        if(candata.error.error == com.velvenex.android.model.base.Error.SUCCESS){
            useResultData.j(candata.data)
        }else{
            candata.error?.errorCall = UseCouponLoader(this@CouponRepository,request)
            errorData.j(candata.error)
        }
    }
    //endregion
}
