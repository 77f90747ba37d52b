/*
 * Holds eight app-wide Redux stores, each created with createStore from one reducer and a freshly
 * constructed default state. The store names don't show what each one holds; only the reducer and
 * state pair passed to it tells them apart.
 */
package descriptors

import address.AddressReducers
import address.AddressState
import app.ads2.AdsReducer
import app.ads2.LoveState
import app.coupon.store.couponReducer
import app.coupon.store.CouponState
import app.main.state.MainState
import app.main.state.MainStateReducers
import app.mycoupon.state.MyCouponReducers
import app.mycoupon.state.MyCouponState
import garmetec.GarmeTecState
import garmetec.GarmeTecStore
import chat.state.ChatState
import chat.state.chatReducer
import feature.FeatureReducers
import feature.FeatureState
import org.reduxkotlin.createStore

/**
 * All eight stores are created together when the object is first accessed, and each exists once
 * for the whole process.
 */
object SerializerRegistry {
    val storeOne = createStore(chatReducer, ChatState())
    val storeTwo = createStore(AddressReducers.reducer, AddressState())
    val storeThree = createStore(FeatureReducers.reducer, FeatureState())
    val storeFour = createStore(MainStateReducers.reducer, MainState())
    val storeFive = createStore(GarmeTecStore.reducer, GarmeTecState())
    val storeSix = createStore(MyCouponReducers.reducer, MyCouponState())
    val storeSeven = createStore(couponReducer, CouponState())
    val storeEight = createStore(AdsReducer.reducer, LoveState())
}
