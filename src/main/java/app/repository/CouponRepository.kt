@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.repository

import app.proto.schema.toListResult
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.base.toBaseResult
import com.velvenex.android.model.coupon.CouponAllModelResponse
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.CouponMyModelResponse
import com.velvenex.android.model.coupon.toBaseResult
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.network.RetrofitManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

class CouponRepository {

    // Each body is a small state machine: label 0 starts the call, label 1 resumes with its result.
    internal class FetchCouponAllApplication(completion: Continuation<Any?>?) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?>
    {
        var label = 0
        /**
         * invoke always builds a fresh instance with label 0, so one lambda object can be launched
         * more than once without sharing state between runs.
         */
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = FetchCouponAllApplication(p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            val response: Any?
            when (this.label) {
                0 -> {
                    // At label 0 the incoming result is only the start signal; getOrThrow rethrows
                    // a failure passed in before any request is made.
                    result.getOrThrow()
                    val api = RetrofitManager.backendApi
                    // The label is advanced before starting the call so that a resume, which can
                    // happen on another thread before this method returns, lands in the label 1
                    // branch.
                    this.label = 1
                    response = suspend { api.getCoupons("application") }.startCoroutineUninterceptedOrReturn(this)
                    // If the call suspends, the state machine returns here and is re-entered later
                    // at label 1 with the call's result; label must already be 1 before this check
                    // or the resume would restart the request.
                    if (response === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // On resume the result carries either the response or the exception thrown by the
                // call; getOrThrow rethrows that exception to the caller instead of casting it.
                1 -> response = result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // The cast assumes getCoupons returns a CouponAllModelResponse; any other type fails
            // here with a ClassCastException, not as a failed result.
            return (response as CouponAllModelResponse).toBaseResult()
        }
        /**
         * create rebuilds the lambda with the new completion; the value argument is ignored
         * because this body takes no input from the scope.
         */
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchCouponAllApplication(completion as Continuation<Any?>)
    }

    /**
     * Fetches the current user's usable coupons; the body matches FetchCanUsedCoupons, both
     * calling getUsableCoupons.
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
            // The response must be a CouponMyModelResponse; the cast fails with ClassCastException
            // otherwise.
            return (response as CouponMyModelResponse).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = FetchMyCoupons(completion as Continuation<Any?>)
    }

    /**
     * Fetches the latest coupons for the "application" channel; same response type as
     * FetchCouponAllApplication but from getLatestCoupons.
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
     * Runs repository.getCouponDetail for one id and discards its value, so whatever
     * getCouponDetail returns or stores is the only effect.
     */
    internal class CouponDetailLoader(val repository: CouponRepository, val couponId: Long, completion: Continuation<Any?>?) :
        SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<Any?>, Any?> {
        var label = 0
        /**
         * The repository and couponId are carried into every new instance, so a relaunch repeats
         * the same request for the same id.
         */
        override fun invoke(p1: CoroutineScope, p2: Continuation<Any?>): Any? = CouponDetailLoader(repository, couponId, p2).invokeSuspend(Result.success(Unit))
        override fun invokeSuspend(result: Result<Any?>): Any? {
            when (this.label) {
                0 -> {
                    result.getOrThrow()
                    val target = repository
                    val id = couponId
                    this.label = 1
                    // The call's result is not kept on either path; only its completion or its
                    // exception matters.
                    if (suspend { target.getCouponDetail(id) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
                }
                // The resumed value is dropped after checking for failure, so callers of this
                // loader always receive Unit on success.
                1 -> result.getOrThrow()
                else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            return Unit
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = CouponDetailLoader(repository, couponId, completion as Continuation<Any?>)
    }

    /**
     * Fetches one coupon by its numeric id and wraps the CouponModel as a base result.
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
                    // The id is copied into a local before the label changes so the suspend block
                    // captures a fixed value.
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
     * Runs repository.getMyCouponCanNotUsed and returns Unit, dropping its value.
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
     * Fetches coupons the user can no longer use through getUnusableCoupons.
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
     * Runs repository.getMyCouponCanUsed and returns Unit, dropping its value.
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
     * Fetches coupons the user can use through getUsableCoupons, wrapped as a base result.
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
     * Runs repository.likeCoupon for a coupon id given as a String, unlike the Long id used for
     * detail lookups.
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
     * Sends a like for one coupon; the response is read as a FreeModel, so the reply carries no
     * coupon data.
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
            // A response that is not a FreeModel fails with ClassCastException rather than a
            // failed result.
            return (response as FreeModel).toBaseResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SubmitCouponLike(couponId, completion as Continuation<Any?>)
    }

    /**
     * Runs repository.unLikeCoupon for one id and returns Unit.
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
     * Sends an unlike for one coupon; unlike SubmitCouponLike, its response is treated as a list.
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
            // The response must be a List; its element type is not checked here and is left to
            // toListResult.
            return (response as List<*>).toListResult()
        }
        override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> = SubmitCouponUnlike(couponId, completion as Continuation<Any?>)
    }

    /**
     * Runs repository.useCoupon with the given request and returns Unit; the request object is
     * passed through as is.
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
                    // The request is read into a local before suspending so the block sends the
                    // same object that this instance holds.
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
