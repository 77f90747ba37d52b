/*
 * Defines the Retrofit endpoint contract the app uses to reach its backend, covering
 * configuration, address lookups, promotions and articles, affiliates and flash sales, coupons and
 * coupon payment, shopper chat, buyer orders, member profile, surveys and push-notification
 * settings. Every method is a suspend function, so Retrofit runs the HTTP call when a coroutine
 * invokes it and converts the response body into the declared return type. Callers receive only
 * that converted body, and a non-2xx status is thrown as an HttpException instead of being
 * returned. Many list calls share a nullable since and after query pair, and a null value leaves
 * that parameter out of the URL. Some calls are keyed by the same id across steps, such as
 * reserving a coupon order and polling its payment status, or the quotation, discount-code and
 * QR-code calls that all take an order id.
 */
package app.api

import com.velvenex.android.model.address.AddressDefault
import com.velvenex.android.model.address.AddressModel
import com.velvenex.android.model.address.AddressModelDefault
import com.velvenex.android.model.address.AddressResponse
import com.velvenex.android.model.address.AddressResponseList
import com.velvenex.android.model.ads.AdsListModel
import com.velvenex.android.model.ads.AdsListResponse
import com.velvenex.android.model.ads.AdsLog
import com.velvenex.android.model.ads.FlashSaleModel
import com.velvenex.android.model.ads.ReferCodeModel
import com.velvenex.android.model.ads.flashSale.MenuFlashSaleModel
import com.velvenex.android.model.auth.login.PersistentUser
import com.velvenex.android.model.auth.login.ResetPassCode
import com.velvenex.android.model.base.FreeModel
import com.velvenex.android.model.chat.ChatListModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.velvenex.android.model.chat.chatdetail.ChatDetailModel
import com.velvenex.android.model.chat.chatdetail.ChatDetailRequest
import com.velvenex.android.model.config.ConfigAppModel
import com.velvenex.android.model.coupon.CouponAllModelResponse
import com.velvenex.android.model.coupon.CouponBranchModel
import com.velvenex.android.model.coupon.CouponModel
import com.velvenex.android.model.coupon.CouponMyModelResponse
import com.velvenex.android.model.coupon.buy.CouponBuyModel
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrRequest
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrResponse
import com.velvenex.android.model.coupon.buy.qr.CouponBuyQrStatusResponse
import com.velvenex.android.model.coupon.buy.response.CouponBuyResponse
import com.velvenex.android.model.coupon.claim.ClaimCoupon
import com.velvenex.android.model.coupon.claim.ClaimResponse
import com.velvenex.android.model.coupon.use.CouponUseRequest
import com.velvenex.android.model.coupon.use.CouponUseResponse
import com.velvenex.android.model.event.EventListModel
import com.velvenex.android.model.event.EventModel
import com.velvenex.android.model.history.HistoryOrder
import com.velvenex.android.model.history.HistoryOrderListResponse
import com.velvenex.android.model.history.OrderStatus
import com.velvenex.android.model.home.HighLightResponseModel
import com.velvenex.android.model.nearby.NearbyListModel
import com.velvenex.android.model.nearby.PromotionListModel
import com.velvenex.android.model.order.PaymentGenQrcode
import com.velvenex.android.model.order.discountCode.DiscountCodeRequest
import com.velvenex.android.model.order.discountCode.DiscountCodeResponse
import com.velvenex.android.model.order.howtopay.HowToPayItem
import com.velvenex.android.model.promotion.ArticleHomeModel
import com.velvenex.android.model.promotion.PromotionDetail
import com.velvenex.android.model.promotion.comment.PromotionComment
import com.velvenex.android.model.promotion.comment.PromotionCommentList
import com.velvenex.android.model.promotion.like.LikePromotion
import com.velvenex.android.model.shopper.ReviewShopperList
import com.velvenex.android.model.shopper.ShopperCreditModel
import com.velvenex.android.model.stats.StatsModel
import com.velvenex.android.model.taguser.CheckTagUserModel
import com.velvenex.android.model.taguser.TagBrandModel
import com.velvenex.android.model.taguser.TagBrandPage
import com.velvenex.android.model.taguser.TagBrandRequest
import com.velvenex.android.model.taguser.TagShareRequest
import com.velvenex.android.model.user.AnonymousModel
import com.velvenex.android.model.user.MemberModel
import com.velvenex.android.model.user.score.ScoreModel
import com.velvenex.android.model.user.settingnoti.SettingNotificationModel
import com.velvenex.android.model.user.settingnoti.SettingNotificationModelRequest
import com.velvenex.android.model.webview.WebModel

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Field
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit implements this interface at runtime from a base URL configured elsewhere. A path that
 * starts with a slash resolves against the host root of that base URL, so any path prefix in the
 * base URL is not kept for such endpoints.
 */
interface ApiService {

    /**
     * The platform segment is fixed in the path, so the caller passes nothing.
     */
    @GET("/api/app/config/velvenex/android")
    suspend fun getAppConfig(): ConfigAppModel

    @GET("/api/highlight-content/get-cover-highlight")
    suspend fun getHighlightCover(): HighLightResponseModel

    /**
     * Returns plain strings that can be fed one by one into getCities.
     */
    @GET("/api/get_provinces")
    suspend fun getProvinces(): MutableList<String>

    /**
     * The query value is a single province string, such as one element returned by getProvinces.
     */
    @GET("/api/get_cities")
    suspend fun getCities(@Query("provinces") provinces: String): MutableList<String>

    /**
     * The Kotlin parameter is named district, but its value is sent as the cities query parameter.
     */
    @GET("/api/get_subdistricts")
    suspend fun getSubdistricts(@Query("cities") district: String): MutableList<String>

    /**
     * The value is sent as the subdistricts query parameter, for example one string returned by
     * getSubdistricts.
     */
    @GET("/api/get_zipcode")
    suspend fun getZipcodes(@Query("subdistricts") subDistrict: String): MutableList<String>

    /**
     * When limit is null, no limit parameter is sent at all.
     */
    @GET("/api/posts/suggested")
    suspend fun getSuggestedPosts(@Query("limit") limit: Int?): PromotionListModel

    @POST("/api/firebase-user/forget/password")
    suspend fun requestPasswordReset(@Body resetPassCode: ResetPassCode): FreeModel

    /**
     * With encoded = true, the id is placed into the path verbatim, without percent-encoding. A
     * slash or space in the id therefore reaches the URL unchanged, and the same holds for every
     * other encoded path parameter here.
     */
    @POST("/api/loved/add/{id}")
    suspend fun addLovedPromotion(@Path("id", encoded = true) id: String): LikePromotion

    /**
     * Unlike addLovedPromotion, the response body is read as a list of strings rather than a
     * LikePromotion.
     */
    @DELETE("/api/loved/delete/{id}")
    suspend fun removeLovedPromotion(@Path("id", encoded = true) id: String): MutableList<String>

    /**
     * All three queries are nullable and each null is omitted, so a call with three nulls requests
     * the bare search path.
     */
    @GET("/api/search/promotions")
    suspend fun searchPromotions(
        @Query("since") since: String?,
        @Query("after") after: String?,
        @Query("s") text: String?
    ): PromotionListModel

    /**
     * Sends the AdsLog as a JSON body through the configured converter, and reads the reply as a
     * string list.
     */
    @POST("/api/affiliate/open-post")
    suspend fun logAffiliateOpen(@Body model: AdsLog): MutableList<String>

    /**
     * Both coupon list calls send the caller's platform string as a query value and return the
     * same response type.
     */
    @GET("/api/coupons")
    suspend fun getCoupons(@Query("platform") platform: String): CouponAllModelResponse

    @GET("/api/coupons/latest-new")
    suspend fun getLatestCoupons(@Query("platform") platform: String): CouponAllModelResponse

    /**
     * Uses PUT with the claim data in the body, while the coupon id is not in the path.
     */
    @PUT("/api/coupon/receive")
    suspend fun claimCoupon(@Body model: ClaimCoupon): ClaimResponse

    /**
     * The same StatsModel body is also sent by sendShopperPageStats and sendShopperHotItemsStats.
     * The endpoint, not the body, decides which stats bucket the data goes to.
     */
    @PUT("/api/stats/page")
    suspend fun sendPageStats(@Body model: StatsModel): FreeModel

    /**
     * postId is always sent, while since and after are dropped when null.
     */
    @GET("/api/comment")
    suspend fun getComments(
        @Query("post_id") postId: String,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): PromotionCommentList

    @POST("/api/comment")
    suspend fun addComment(
        @Query("post_id") postId: String,
        @Query("comment_text") commentText: String
    ): PromotionComment

    @GET("/api/shopper-chat/buyer/my-list")
    suspend fun getChatList(): ChatListModel

    /**
     * This call takes a room id, while createChatRoom puts a shopper id into the same {id} slot.
     * Both return a ChatDetailModel.
     */
    @GET("/api/shopper-chat/buyer/room/{id}")
    suspend fun getChatRoom(@Path("id", encoded = true) room_id: String): ChatDetailModel

    @POST("/api/shopper-chat/buyer/room/create/{id}")
    suspend fun createChatRoom(@Path("id", encoded = true) shopper_id: String): ChatDetailModel

    /**
     * Retrofit rejects null path values, so a null timestamp throws IllegalArgumentException while
     * the request is built, before anything is sent. A value such as 42 becomes .../before/42.
     */
    @GET("/api/shopper-chat/buyer/room/{id}/before/{timestamp}")
    suspend fun getChatMessagesBefore(@Path("id", encoded = true) room_id: String, @Path("timestamp", encoded = true) timestamp: Long?): MutableList<ChatDetailMessage>

    /**
     * The room id goes in the path and the message is serialized as the JSON body.
     */
    @POST("/api/shopper-chat/buyer/room/{id}/add")
    suspend fun addChatMessage(
        @Path("id", encoded = true) room_id: String,
        @Body model: ChatDetailRequest
    ): FreeModel

    /**
     * Form-encoded, so the body is room_id=<value>. The other chat calls carry the room id in the
     * path instead.
     */
    @FormUrlEncoded
    @POST("/api/shopper-chat/buyer/room/close-warning")
    suspend fun closeChatWarning(@Field("room_id") room_id: String): FreeModel

    /**
     * A POST with an empty body, where the room id in the path is the only input.
     */
    @POST("/api/shopper-chat/buyer/room/{id}/read")
    suspend fun markChatRead(@Path("id", encoded = true) room_id: String): FreeModel

    /**
     * Same shape as markChatRead; only the final path segment differs.
     */
    @POST("/api/shopper-chat/buyer/room/{id}/trigger-auto-message")
    suspend fun triggerAutoMessage(@Path("id", encoded = true) room_id: String): FreeModel

    /**
     * This call and getUnusableCoupons return the same response type, and only the path picks the
     * set.
     */
    @GET("/api/coupon/my/can-use")
    suspend fun getUsableCoupons(): CouponMyModelResponse

    @GET("/api/coupon/my/cannot-use")
    suspend fun getUnusableCoupons(): CouponMyModelResponse

    /**
     * The Long id is formatted with toString into the path, so 15 becomes /get-branch/15.
     */
    @GET("/api/coupon/get-branch/{id}")
    suspend fun getCouponBranches(@Path("id", encoded = true) id: Long): MutableList<CouponBranchModel>

    @GET("/api/coupon/{id}")
    suspend fun getCoupon(@Path("id", encoded = true) id: Long): CouponModel

    /**
     * Usage details travel in the PUT body rather than in the path.
     */
    @PUT("/api/coupon/usage")
    suspend fun useCoupon(@Body model: CouponUseRequest): CouponUseResponse

    @GET("/api/shopper/{id}/credit")
    suspend fun getShopperCredit(@Path("id", encoded = true) id: String): ShopperCreditModel

    /**
     * Shares its body type with sendPageStats; only the shopper page path differs.
     */
    @PUT("/api/stats/shopper/page")
    suspend fun sendShopperPageStats(@Body model: StatsModel): FreeModel

    @PUT("/api/stats/shopper/hot-items")
    suspend fun sendShopperHotItemsStats(@Body model: StatsModel): FreeModel

    /**
     * The shopper id fills the path, and the optional since and after pair is dropped when null.
     */
    @GET("/api/shopper/{id}/comment-reviews")
    suspend fun getShopperReviews(
        @Path("id", encoded = true) id_shopper: String,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): ReviewShopperList

    /**
     * Both paging values are optional; a null value removes that parameter from the query string.
     */
    @GET("/api/favourite/data")
    suspend fun getFavouriteData(@Query("since") since: String?, @Query("after") after: String?): PromotionListModel

    /**
     * Adding a favourite returns a FreeModel, while removeFavourite reads a string list.
     */
    @POST("/api/favourite/add/{id}")
    suspend fun addFavourite(@Path("id", encoded = true) id: String): FreeModel

    @DELETE("/api/favourite/delete/{id}")
    suspend fun removeFavourite(@Path("id", encoded = true) id: String): MutableList<String>

    @GET("/api/shopper-posts")
    suspend fun getShopperPosts(@Query("since") since: String?, @Query("after") after: String?): EventListModel

    /**
     * This list call takes a Long id, while getShopperPost below takes a String id.
     */
    @GET("/api/shopper-posts/{id}/list")
    suspend fun getShopperPostList(
        @Path("id", encoded = true) id: Long,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): EventListModel

    @GET("/api/shopper-post/{id}")
    suspend fun getShopperPost(@Path("id", encoded = true) id: String): EventModel

    /**
     * The search text is sent as s and, like the paging values, is omitted when null.
     */
    @GET("/api/affiliate/search")
    suspend fun searchAffiliates(
        @Query("s") input: String?,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): AdsListModel

    @GET("/api/affiliate/flash-sale/tab")
    suspend fun getFlashSaleTabs(): MutableList<MenuFlashSaleModel>

    /**
     * This path has no leading slash, so it resolves relative to the base URL's path rather than
     * the host root. date and round are omitted when null.
     */
    @GET("api/affiliate/flash-sale/list")
    suspend fun getFlashSaleList(
        @Query("since") since: String?,
        @Query("after") after: String?,
        @Query("date") date: String?,
        @Query("round") round: String?
    ): AdsListModel

    @GET("/api/affiliate/trend")
    suspend fun getTrendingAffiliates(@Query("since") since: String?, @Query("after") after: String?): AdsListModel

    @GET("/api/affiliate/best-seller")
    suspend fun getBestSellers(@Query("since") since: String?, @Query("after") after: String?): AdsListModel

    /**
     * Also written without a leading slash, so it resolves relative to the base URL path as
     * described above.
     */
    @GET("api/affiliate/flash-sale/special")
    suspend fun getFlashSaleSpecial(@Query("since") since: String?, @Query("after") after: String?): AdsListModel

    @GET("/api/affiliate/all")
    suspend fun getAllAffiliates(@Query("since") since: String?, @Query("after") after: String?): AdsListModel

    @GET("/api/affiliate/special-price")
    suspend fun getSpecialPrice(@Query("since") since: String?, @Query("after") after: String?): AdsListModel

    /**
     * Returns a single AdsListResponse, the same element type that getAffiliateHomePins returns in
     * a list.
     */
    @GET("/api/affiliate/detail/{id}")
    suspend fun getAffiliateDetail(@Path("id", encoded = true) id: String): AdsListResponse

    @GET("/api/affiliate/home/pins")
    suspend fun getAffiliateHomePins(): MutableList<AdsListResponse>

    @GET("/api/affiliate/flash-sale/home")
    suspend fun getFlashSaleHome(): FlashSaleModel

    /**
     * shareCoupon posts the same TagShareRequest body type to a different path.
     */
    @POST("/api/socialshare")
    suspend fun shareAffiliate(@Body model: TagShareRequest): FreeModel

    /**
     * Liking uses an empty-body POST and unliking uses DELETE. The affiliateID path name must
     * match the placeholder exactly, or Retrofit fails when it builds the method.
     */
    @POST("/api/affiliate/{affiliateID}/like")
    suspend fun likeAffiliate(@Path("affiliateID", encoded = true) affiliateID: String): FreeModel

    @DELETE("/api/affiliate/{affiliateID}/unlike")
    suspend fun unlikeAffiliate(@Path("affiliateID", encoded = true) affiliateID: String): FreeModel

    /**
     * Both notification toggles are GET requests; the last path segment, not the HTTP verb,
     * chooses enable or disable.
     */
    @GET("/api/affiliate/flash-sale/notification/{id}/notification")
    suspend fun enableFlashSaleNotification(@Path("id", encoded = true) id: String): FreeModel

    @GET("/api/affiliate/flash-sale/notification/{id}/unnotification")
    suspend fun disableFlashSaleNotification(@Path("id", encoded = true) id: String): FreeModel

    @GET("/api/how-to-payment-banks")
    suspend fun getHowToPayItems(): MutableList<HowToPayItem>

    @GET("/api/member")
    suspend fun getMember(): MemberModel

    /**
     * Each non-null RequestBody becomes a form-data part named by its annotation. Retrofit skips
     * null parts, so a null argument leaves that field out. _method is sent as an ordinary part
     * while the HTTP verb stays POST. Here the avatar is sent as a text URL.
     */
    @Multipart
    @POST("/api/member")
    suspend fun updateMember(
        @Part("_method") _method: RequestBody?,
        @Part("display_name") display_name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("birth_date") birth_date: RequestBody?,
        @Part("avatar_image_url") avatar_image_url: RequestBody?
    ): MemberModel

    /**
     * Sends the same text fields, but the image is a prebuilt MultipartBody.Part that carries its
     * own name and filename headers, so its annotation has no name. A null imagePart is skipped.
     */
    @Multipart
    @POST("/api/member")
    suspend fun updateMemberWithImage(
        @Part("_method") _method: RequestBody?,
        @Part("display_name") display_name: RequestBody?,
        @Part("phone") phone: RequestBody?,
        @Part("gender") gender: RequestBody?,
        @Part("birth_date") birth_date: RequestBody?,
        @Part imagePart: MultipartBody.Part?
    ): MemberModel

    /**
     * Unliking a coupon goes to .../unlikes and reads a string list, while likeCoupon posts to
     * .../likes and reads a FreeModel.
     */
    @DELETE("/api/coupon/{id}/unlikes")
    suspend fun unlikeCoupon(@Path("id", encoded = true) id: String): MutableList<String>

    @POST("/api/coupon/{id}/likes")
    suspend fun likeCoupon(@Path("id", encoded = true) id: String): FreeModel

    /**
     * The Long order id is formatted into the path; the same id also feeds getOrderDetail and
     * getOrderQuotation.
     */
    @GET("/api/shopper-order/order/check-status/{id}")
    suspend fun checkOrderStatus(@Path("id", encoded = true) order_id: Long): OrderStatus

    @GET("/api/shopper-order/detail/buyer/{id}")
    suspend fun getOrderDetail(@Path("id", encoded = true) order_id: Long): HistoryOrder

    @GET("/api/shopper-order/quotation/{id}")
    suspend fun getOrderQuotation(@Path("id", encoded = true) order_id: Long): HistoryOrder

    /**
     * The paid, completed, quotation, prepare and shipped lists share the same paging pair and
     * response type; only the status segment of the path differs.
     */
    @GET("/api/shopper-order/order/buyer/paid")
    suspend fun getPaidOrders(
        @Query("since") since: String?,
        @Query("after") after: String?
    ): HistoryOrderListResponse

    @GET("/api/shopper-order/order/buyer/completed")
    suspend fun getCompletedOrders(
        @Query("since") since: String?,
        @Query("after") after: String?
    ): HistoryOrderListResponse

    @GET("/api/shopper-order/order/buyer/quotation")
    suspend fun getQuotationOrders(
        @Query("since") since: String?,
        @Query("after") after: String?
    ): HistoryOrderListResponse

    @GET("/api/shopper-order/order/buyer/prepare")
    suspend fun getPreparingOrders(
        @Query("since") since: String?,
        @Query("after") after: String?
    ): HistoryOrderListResponse

    @GET("/api/shopper-order/order/buyer/shipped")
    suspend fun getShippedOrders(
        @Query("since") since: String?,
        @Query("after") after: String?
    ): HistoryOrderListResponse

    /**
     * An empty-body POST that returns the updated HistoryOrder.
     */
    @POST("/api/shopper-order/order/{id}/received")
    suspend fun confirmOrderReceived(@Path("id", encoded = true) order_id: Long): HistoryOrder

    @GET("/api/shopper-order/order/buyer/get-review-order/{order_id}")
    suspend fun getReviewOrder(@Path("order_id", encoded = true) order_id: Long): HistoryOrder

    /**
     * order_id, shopper_id, score and is_display_buyer_name are required parts, and review is
     * dropped when null. Each element of both lists is added as its own self-named part, so an
     * empty list adds nothing.
     */
    @Multipart
    @POST("/api/shopper-order/order/buyer/review")
    suspend fun submitOrderReview(
        @Part("order_id") order_id: RequestBody,
        @Part("shopper_id") shopper_id: RequestBody,
        @Part("score") score: RequestBody,
        @Part("is_display_buyer_name") is_display_buyer_name: RequestBody,
        @Part("review") review: RequestBody?,
        @Part img_review_url: MutableList<MultipartBody.Part>,
        @Part imagePart: MutableList<MultipartBody.Part>
    ): MutableList<String>

    @GET("/api/member/address/default")
    suspend fun getDefaultAddress(): AddressModelDefault

    @GET("/api/member/addresses")
    suspend fun getAddresses(): AddressResponseList

    @GET("/api/profile/generate/token")
    suspend fun generateToken(): AnonymousModel

    /**
     * PATCHes the member resource with an AddressDefault body and returns the whole updated
     * MemberModel.
     */
    @PATCH("/api/member")
    suspend fun updateMemberDefaultAddress(@Body model: AddressDefault): MemberModel

    @POST("/api/member/address")
    suspend fun addAddress(@Body model: AddressModel): AddressResponse

    /**
     * The address id goes in the path and the full AddressModel is the PUT body, the same type
     * that addAddress posts.
     */
    @PUT("/api/member/address/{id}")
    suspend fun updateAddress(
        @Path("id", encoded = true) id: String,
        @Body model: AddressModel
    ): AddressResponse

    @DELETE("/api/member/address/{id}")
    suspend fun deleteAddress(@Path("id", encoded = true) id: String): FreeModel

    /**
     * Takes two path ids, a Long order id and a String address id, and returns the updated order.
     */
    @PATCH("/api/shopper-order/quotation/{order_id}/address/{address_id}")
    suspend fun updateQuotationAddress(
        @Path("order_id", encoded = true) order_id: Long,
        @Path("address_id", encoded = true) address_id: String
    ): HistoryOrder

    /**
     * latitude and longitude are required strings, while the paging pair is optional.
     */
    @GET("/api/nearby")
    suspend fun getNearby(
        @Query("latitude") latitude: String,
        @Query("longitude") longitude: String,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): NearbyListModel

    @POST("/api/survey/user/save/brands")
    suspend fun saveBrandPreferences(@Body model: TagBrandRequest): FreeModel

    @GET("/api/survey/user/get-brand-interesting")
    suspend fun getInterestingBrands(): MutableList<TagBrandModel>

    /**
     * search is a non-null String, so the search parameter is always present in the query string.
     */
    @GET("/api/survey/user/brands/follow-list")
    suspend fun getFollowedBrands(
        @Query("since") since: String?,
        @Query("after") after: String?,
        @Query("search") text: String
    ): TagBrandPage

    @GET("/api/survey/user/check-data")
    suspend fun checkSurveyData(): CheckTagUserModel

    /**
     * Sends one multipart field; saveGender below follows the same single-part pattern.
     */
    @Multipart
    @POST("/api/survey/user/save/age")
    suspend fun saveAge(@Part("age") age: RequestBody): FreeModel

    @Multipart
    @POST("/api/survey/user/save/gender")
    suspend fun saveGender(@Part("gender") gender: RequestBody): FreeModel

    /**
     * A null categories value is omitted, and the same applies to since and after.
     */
    @GET("/api/article")
    suspend fun getArticles(
        @Query("categories") categories: String?,
        @Query("since") since: String?,
        @Query("after") after: String?
    ): PromotionListModel

    @GET("/api/article/home/latest")
    suspend fun getLatestArticles(): MutableList<ArticleHomeModel>

    @GET("/api/privacy-policy")
    suspend fun getPrivacyPolicy(): WebModel

    @GET("/api/terms-conditions")
    suspend fun getTermsAndConditions(): WebModel

    @GET("/api/promotions")
    suspend fun getPromotions(@Query("since") since: String?, @Query("after") after: String?): PromotionListModel

    /**
     * Uses the same query names as getArticles but in a different order, which does not change the
     * request.
     */
    @GET("/api/promotion-categories")
    suspend fun getPromotionsByCategory(
        @Query("since") since: String?,
        @Query("after") after: String?,
        @Query("categories") categories: String?
    ): PromotionListModel

    /**
     * The slug is inserted into the path without percent-encoding.
     */
    @GET("/api/post/{slug}")
    suspend fun getPostDetail(@Path("slug", encoded = true) slug: String): PromotionDetail

    /**
     * Checking and using a discount code send the same request body and return the same response
     * type; they differ only in the last path segment.
     */
    @POST("/api/shopper-order/discount-code/{id}/check")
    suspend fun checkDiscountCode(
        @Path("id", encoded = true) order_id: Long,
        @Body model: DiscountCodeRequest
    ): DiscountCodeResponse

    @POST("/api/shopper-order/discount-code/{id}/use")
    suspend fun useDiscountCode(
        @Path("id", encoded = true) order_id: Long,
        @Body model: DiscountCodeRequest
    ): DiscountCodeResponse

    /**
     * The order id goes in the path and a ReferCodeModel is the JSON body of the QR generation
     * request.
     */
    @POST("/api/shopper-payment/gbpp/qrcode/{order_id}/generate")
    suspend fun generatePaymentQrcode(
        @Path("order_id", encoded = true) order_id: Long,
        @Body model: ReferCodeModel
    ): PaymentGenQrcode

    /**
     * All four form fields are non-null Strings, so each is always present in the encoded body.
     */
    @FormUrlEncoded
    @POST("/api/member/report-shopper")
    suspend fun reportShopper(
        @Field("shopper_id") shopper_id: String,
        @Field("reason") reason: String,
        @Field("phone") phone: String,
        @Field("reason_detail") reason_detail: String
    ): MutableList<String>

    /**
     * The Long id is formatted with toString into the status path.
     */
    @GET("/api/coupon-payment/payment/status/{id}")
    suspend fun getGalvaNiaStatus(
        @Path("id", encoded = true) id: Long
    ): CouponBuyQrStatusResponse

    /**
     * After reserving, payment progress is polled through getGalvaNiaStatus with the returned
     * id.
     */
    @POST("/api/coupon-payment/reserve/order")
    suspend fun reserveCouponOrder(
        @Body model: CouponBuyQrRequest
    ): CouponBuyQrResponse

    /**
     * Uses its own path and its own request and response models, separate from reserveCouponOrder.
     */
    @POST("/api/coupon-payment/rlp/reserve/order")
    suspend fun reserveRlpOrder(
        @Body model: CouponBuyModel
    ): CouponBuyResponse

    /**
     * The caller supplies the complete Authorization header value for this one request.
     */
    @GET("/api/profile/user/persistent-user")
    suspend fun getPersistentUser(@Header("Authorization") token: String): PersistentUser

    @GET("/api/member/how-to-point")
    suspend fun getPointsGuide(): MutableList<ScoreModel>

    /**
     * The fcmToken argument is sent under the device_id query name.
     */
    @GET("/api/notifications/use-notification-firebase")
    suspend fun getNotificationSetting(@Query("device_id") fcmToken: String): SettingNotificationModel

    @POST("/api/notifications/use-notification-firebase")
    suspend fun updateNotificationSetting(@Body model: SettingNotificationModelRequest): MutableList<String>

    /**
     * The device token travels as a query parameter on an empty-body POST; unregisterDeviceToken
     * uses the same shape at its own path.
     */
    @POST("/api/notifications/firebase/velvenex/android/save")
    suspend fun registerDeviceToken(@Query("device_token") device_token: String): FreeModel

    @POST("/api/notifications/firebase/velvenex/android/unregister")
    suspend fun unregisterDeviceToken(@Query("device_token") device_token: String): FreeModel

    @POST("/api/socialshare/coupon")
    suspend fun shareCoupon(@Body model: TagShareRequest): FreeModel
}
