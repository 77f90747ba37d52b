/*
 * Converts ChatModel to and from JSON objects with Moshi, mapping snake_case keys such as
 * "room_id" and "last_msg" onto the model's properties. Reading walks the object key by key and
 * hands each value to a delegate adapter, built once from the Moshi instance for its type. It also
 * records in a bitmask which keys were seen. That mask then decides between the plain constructor
 * and a cached reflective constructor that fills in defaults for absent keys. Writing emits all
 * seventeen keys in a fixed order through the same delegates.
 */
package com.velvenex.android.model.chat

import com.velvenex.android.model.chat.chatdetail.ChatDetailMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.internal.Util

class ChatModelJsonAdapter(moshi: Moshi) : JsonAdapter<ChatModel>() {

  /**
   * Key order here is the contract with fromJson: selectName returns the index into this list, so
   * position 0 is "buyer" and position 16 is "display_buyer_warning". Inserting or reordering a
   * name requires renumbering the when branches and their mask bits to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("buyer", "buyer_id",
      "created_date", "last_msg", "last_msg_id", "last_product", "last_update",
      "migrate_verify", "profile_buyer", "profile_shopper", "room_id", "shopper",
      "shopper_id", "shopper_tag", "shopper_tag_date", "subscribe_id",
      "display_buyer_warning")

  private val nullableBuyerAdapter: JsonAdapter<Buyer?> = moshi.adapter(Buyer::class.java,
      emptySet(), "buyer")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "buyerId")

  /**
   * "last_msg" is read without a fixed type, so the value arrives as whatever Moshi's generic
   * adapter builds from the JSON, such as a map, list, string, Boolean or Double.
   */
  private val nullableAnyAdapter: JsonAdapter<Any?> = moshi.adapter(Any::class.java,
      emptySet(), "lastMsgPrivate")

  private val nullableChatDetailMessageAdapter: JsonAdapter<ChatDetailMessage?> =
      moshi.adapter(ChatDetailMessage::class.java, emptySet(), "lastProduct")

  private val nullableProfileBuyerAdapter: JsonAdapter<ProfileBuyer?> = moshi.adapter(
      ProfileBuyer::class.java, emptySet(), "profileBuyer")

  private val nullableProfileShopperAdapter: JsonAdapter<ProfileShopper?> = moshi.adapter(
      ProfileShopper::class.java, emptySet(), "profileShopper")

  private val nullableShopperAdapter: JsonAdapter<Shopper?> = moshi.adapter(Shopper::class.java,
      emptySet(), "shopper")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "display_buyer_warning")

  /**
   * Caches the reflective defaults constructor after its first lookup; the volatile write makes it
   * visible to other threads, and a race only means each thread looks up an equivalent constructor
   * once.
   */
  @Volatile
  private var constructorRef: Constructor<ChatModel>? = null

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ChatModel").append(')')
  }

  override fun fromJson(reader: JsonReader): ChatModel {
    reader.beginObject()
    var buyer: Buyer? = null
    var buyerId: String? = null
    var createdDate: String? = null
    var lastMsgPrivate: Any? = null
    var lastMsgId: String? = null
    var lastProduct: ChatDetailMessage? = null
    var lastUpdate: String? = null
    var migrateVerify: String? = null
    var profileBuyer: ProfileBuyer? = null
    var profileShopper: ProfileShopper? = null
    var roomId: String? = null
    var shopper: Shopper? = null
    var shopperId: String? = null
    var shopperTag: String? = null
    var shopperTagDate: String? = null
    var subscribeId: String? = null
    var display_buyer_warning: Boolean? = null
    // Starts with every bit set, and the key at index n clears bit n, so a bit still set
    // afterwards marks a parameter the JSON never supplied. A key present with a JSON null still
    // clears its bit, so that property gets null rather than its default. A repeated key
    // overwrites the earlier value.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          buyer = nullableBuyerAdapter.fromJson(reader)
          mask0 = mask0 and 0x1.inv()
        }
        1 -> {
          buyerId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2.inv()
        }
        2 -> {
          createdDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4.inv()
        }
        3 -> {
          lastMsgPrivate = nullableAnyAdapter.fromJson(reader)
          mask0 = mask0 and 0x8.inv()
        }
        4 -> {
          lastMsgId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x10.inv()
        }
        5 -> {
          lastProduct = nullableChatDetailMessageAdapter.fromJson(reader)
          mask0 = mask0 and 0x20.inv()
        }
        6 -> {
          lastUpdate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x40.inv()
        }
        7 -> {
          migrateVerify = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x80.inv()
        }
        8 -> {
          profileBuyer = nullableProfileBuyerAdapter.fromJson(reader)
          mask0 = mask0 and 0x100.inv()
        }
        9 -> {
          profileShopper = nullableProfileShopperAdapter.fromJson(reader)
          mask0 = mask0 and 0x200.inv()
        }
        10 -> {
          roomId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x400.inv()
        }
        11 -> {
          shopper = nullableShopperAdapter.fromJson(reader)
          mask0 = mask0 and 0x800.inv()
        }
        12 -> {
          shopperId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x1000.inv()
        }
        13 -> {
          shopperTag = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x2000.inv()
        }
        14 -> {
          shopperTagDate = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x4000.inv()
        }
        15 -> {
          subscribeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0x8000.inv()
        }
        16 -> {
          display_buyer_warning = nullableBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0x10000.inv()
        }
      }
    }
    reader.endObject()
    // Only the low 17 bits are ever cleared, so 0xfffe0000 means every key from "buyer" to
    // "display_buyer_warning" was present. Example: JSON holding only "room_id" clears just 0x400,
    // leaving 0xfffffbff, which fails this test and takes the reflective branch.
    if (mask0 == 0xfffe0000.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ChatModel(
          buyer = buyer,
          buyerId = buyerId,
          createdDate = createdDate,
          lastMsgPrivate = lastMsgPrivate,
          lastMsgId = lastMsgId,
          lastProduct = lastProduct,
          lastUpdate = lastUpdate,
          migrateVerify = migrateVerify,
          profileBuyer = profileBuyer,
          profileShopper = profileShopper,
          roomId = roomId,
          shopper = shopper,
          shopperId = shopperId,
          shopperTag = shopperTag,
          shopperTagDate = shopperTagDate,
          subscribeId = subscribeId,
          display_buyer_warning = display_buyer_warning
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (lazily looked up)
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ChatModel> = this.constructorRef ?: ChatModel::class.java.getDeclaredConstructor(Buyer::class.java,
          String::class.java, String::class.java, Any::class.java, String::class.java,
          ChatDetailMessage::class.java, String::class.java, String::class.java,
          ProfileBuyer::class.java, ProfileShopper::class.java, String::class.java,
          Shopper::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The values are followed by mask0, whose set bits select which parameters take their
      // declared defaults, and a null marker argument. The lookup above must list ChatModel's
      // constructor parameter types in order with the Int and marker last, or
      // getDeclaredConstructor throws NoSuchMethodException.
      return localConstructor.newInstance(
          buyer,
          buyerId,
          createdDate,
          lastMsgPrivate,
          lastMsgId,
          lastProduct,
          lastUpdate,
          migrateVerify,
          profileBuyer,
          profileShopper,
          roomId,
          shopper,
          shopperId,
          shopperTag,
          shopperTagDate,
          subscribeId,
          display_buyer_warning,
          mask0,
          null
      )
    }
  }

  /**
   * Throws on a null model instead of writing JSON null, so callers needing that wrap the adapter
   * with nullSafe(). Whether null properties appear in the output depends on the writer's
   * serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ChatModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buyer")
    nullableBuyerAdapter.toJson(writer, value_.buyer)
    writer.name("buyer_id")
    nullableStringAdapter.toJson(writer, value_.buyerId)
    writer.name("created_date")
    nullableStringAdapter.toJson(writer, value_.createdDate)
    writer.name("last_msg")
    // Moshi's generic adapter picks a writer from the runtime type of the stored value.
    nullableAnyAdapter.toJson(writer, value_.lastMsgPrivate)
    writer.name("last_msg_id")
    nullableStringAdapter.toJson(writer, value_.lastMsgId)
    writer.name("last_product")
    nullableChatDetailMessageAdapter.toJson(writer, value_.lastProduct)
    writer.name("last_update")
    nullableStringAdapter.toJson(writer, value_.lastUpdate)
    writer.name("migrate_verify")
    nullableStringAdapter.toJson(writer, value_.migrateVerify)
    writer.name("profile_buyer")
    nullableProfileBuyerAdapter.toJson(writer, value_.profileBuyer)
    writer.name("profile_shopper")
    nullableProfileShopperAdapter.toJson(writer, value_.profileShopper)
    writer.name("room_id")
    nullableStringAdapter.toJson(writer, value_.roomId)
    writer.name("shopper")
    nullableShopperAdapter.toJson(writer, value_.shopper)
    writer.name("shopper_id")
    nullableStringAdapter.toJson(writer, value_.shopperId)
    writer.name("shopper_tag")
    nullableStringAdapter.toJson(writer, value_.shopperTag)
    writer.name("shopper_tag_date")
    nullableStringAdapter.toJson(writer, value_.shopperTagDate)
    writer.name("subscribe_id")
    nullableStringAdapter.toJson(writer, value_.subscribeId)
    writer.name("display_buyer_warning")
    nullableBooleanAdapter.toJson(writer, value_.display_buyer_warning)
    writer.endObject()
  }
}
