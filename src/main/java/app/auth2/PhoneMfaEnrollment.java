/*
 * Multi-role holder whose constructor decides what its seven Object fields contain and records
 * that choice in kind. Kind 0 handles an account lookup response: it updates the first user's
 * factor and flags, then hands the user to an updater or reports an error to the callback. Kind 1
 * holds a phone MFA enrollment request that toJson turns into a JSON body. Kind 2 builds a chain
 * of instance providers from an app module, and kinds 3 to 8 hold view references with the root
 * layout first. Each method casts the fields to the types a particular constructor stored, so it
 * only works on instances built that way.
 */
package app.auth2;

import android.text.TextUtils;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.velvenex.android.utility.customview.SystemUISpaceView;
import com.velvenex.android.utility.customview.loading.CustomLoading;
import com.velvenex.android.utility.customview.time.TimeAffCountDown;
import com.velvenex.android.utility.customview.view.CustomImageView;
import com.velvenex.android.utility.customview.view.CustomTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;
import java.util.Objects;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.json.JSONException;
import org.json.JSONObject;

import auth.SignInExtras;
import component.AggregateProvider;
import component.AppModule;
import component.CombinedProvider;
import component.DerivedProvider;
import component.ModuleProvider;
import component.ModuleValueProvider;
import component.OutputProvider;
import inject.CachingProvider;
import inject.InstanceProvider;
import sms.AutoRetrievalInfo;

public final class PhoneMfaEnrollment implements ResponseCallback, JsonRequest {

    @Override
    public void onResponse(Object response) {
        // Precondition: the instance was built by the kind 0 constructor and the response is a
        // UserListResponse; otherwise the casts below throw ClassCastException.
        UserListResponse userListResponse = (UserListResponse) response;
        List<UserRecord> users = userListResponse.userList.users;
        // A null or empty user list is reported through the callback as "No users." instead of
        // reaching the updater.
        if (users != null && !users.isEmpty()) {
            UserRecord firstUser = (UserRecord) users.get(0);
            List<MfaFactor> factors = firstUser.mfaInfo != null ? firstUser.mfaInfo.factors : null;
            if (!(factors == null || factors.isEmpty())) {
                // With a non-empty enrollment id, only the factor whose id matches receives
                // factorValue. With a null or empty id, the first factor receives it.
                if (!TextUtils.isEmpty((String) idToken)) {
                    for (int i = 0; i < factors.size(); i++) {
                        // The loop stops at the first match; if no factor id matches, no factor
                        // changes.
                        if (((MfaFactor) factors.get(i)).id.equals((String) idToken)) {
                            ((MfaFactor) factors.get(i)).value = (String) factorType;
                            break;
                        }
                    }
                } else {
                    ((MfaFactor) factors.get(0)).value = (String) factorType;
                }
            }
            ((UserRecord) users.get(0)).isNewUser = (Boolean) isNewUser;
            ((UserRecord) users.get(0)).extras = (SignInExtras) recaptchaToken;
            ((AccountUpdater) safetyNetToken).onAccountInfo((SessionTokens) autoRetrievalInfo, (UserRecord) users.get(0));
            return;
        }
        ((ResponseCallback) phoneNumber).onError("No users.");
    }

    @Override
    public void onError(String message) {
        ((ResponseCallback) phoneNumber).onError(message);
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("idToken", (String) idToken);
        // A null factor type throws NullPointerException before any JSON is returned. The provider
        // value written is the constant 1 whatever the stored type.
        Objects.requireNonNull((String) factorType);
        jSONObject.put("mfaProvider", 1);
        // The phoneEnrollmentInfo object is added only when a phone number is present, and null or
        // empty tokens are left out of it.
        if (((String) phoneNumber) != null) {
            JSONObject jSONObject2 = new JSONObject();
            jSONObject2.put("phoneNumber", (String) phoneNumber);
            if (!TextUtils.isEmpty((String) recaptchaToken)) {
                jSONObject2.put("recaptchaToken", (String) recaptchaToken);
            }
            if (!TextUtils.isEmpty((String) safetyNetToken)) {
                jSONObject2.put("safetyNetToken", (String) safetyNetToken);
            }
            // The kind 1 constructor never sets this field, so it is null unless assigned after
            // construction, and then no autoRetrievalInfo key is written.
            AutoRetrievalInfo info = (AutoRetrievalInfo) autoRetrievalInfo;
            if (info != null) {
                jSONObject2.put("autoRetrievalInfo", info.toJson());
            }
            jSONObject.put("phoneEnrollmentInfo", jSONObject2);
        }
        return jSONObject.toString();
    }

    /**
     * 0 = response callback, 1 = enrollment request, 2 = provider chain, 3 to 8 = view holders.
     */
    public final int kind;

    /**
     * Holds the callback (kind 0), the phone number (kind 1), this instance (kind 2) or the root
     * ConstraintLayout (kinds 3 to 8).
     */
    public final Object phoneNumber;

    public final Object idToken;

    public final Object factorType;

    public final Object isNewUser;

    public final Object recaptchaToken;

    public final Object safetyNetToken;

    /**
     * The only non-final field, so callers may set it after construction; toJson reads it as
     * AutoRetrievalInfo.
     */
    public Object autoRetrievalInfo;

    public PhoneMfaEnrollment(AppModule module) {
        kind = 2;
        // In kind 2 the phoneNumber slot holds the instance itself, not a phone number or a
        // layout.
        this.phoneNumber = this;

        // Each provider is wrapped so that its instance is created only once.
        this.idToken = new ModuleProvider(module);
        // The module provider in idToken is the shared root; every later provider reads from it
        // directly or through another provider.
        InstanceProvider moduleValue = new ModuleValueProvider((InstanceProvider) idToken, 0);
        Object obj = CachingProvider.UNINITIALIZED;
        // A provider that is already a CachingProvider is used as is, so it is never wrapped
        // twice.
        InstanceProvider factorType = !(moduleValue instanceof CachingProvider) ? new CachingProvider<>(moduleValue) : moduleValue;
        this.factorType = factorType;

        // Each provider depends on fields assigned above it, so this order of assignment is
        // required.
        InstanceProvider combined = new CombinedProvider((InstanceProvider) idToken, factorType, 0);
        InstanceProvider isNewUser = !(combined instanceof CachingProvider) ? new CachingProvider<>(combined) : combined;
        this.isNewUser = isNewUser;

        InstanceProvider derived = new DerivedProvider((InstanceProvider) idToken, 0);
        InstanceProvider recaptchaToken = !(derived instanceof CachingProvider) ? new CachingProvider<>(derived) : derived;
        this.recaptchaToken = recaptchaToken;

        // Takes the cached providers from isNewUser and recaptchaToken together with the module
        // provider; the final output provider then reads from this one.
        InstanceProvider aggregate = new AggregateProvider(isNewUser, recaptchaToken, (InstanceProvider) idToken, 0);
        InstanceProvider safetyNetToken = !(aggregate instanceof CachingProvider) ? new CachingProvider<>(aggregate) : aggregate;
        this.safetyNetToken = safetyNetToken;

        InstanceProvider output = new OutputProvider(safetyNetToken, 0);
        InstanceProvider autoRetrievalInfo = !(output instanceof CachingProvider) ? new CachingProvider<>(output) : output;
        this.autoRetrievalInfo = autoRetrievalInfo;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              CustomTextView title,
                              ConstraintLayout layoutBtnBack,
                              CustomTextView txtBack,
                              CustomTextView txtDone,
                              CustomTextView txtNew,
                              CustomTextView txtAlreadyConfirmed) {
        // View-holder kinds store the root layout in phoneNumber and the other six views in the
        // remaining fields in parameter order.
        kind = 3;
        this.phoneNumber = root;
        this.idToken = title;
        this.factorType = layoutBtnBack;
        this.isNewUser = txtBack;
        this.recaptchaToken = txtDone;
        this.safetyNetToken = txtNew;
        this.autoRetrievalInfo = txtAlreadyConfirmed;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              TimeAffCountDown txtTimeCount,
                              CustomTextView txtDone,
                              CustomTextView txtRate,
                              AppCompatCheckedTextView checkedCbAlsoLogoutOther,
                              LinearLayoutCompat layoutBtn,
                              CustomTextView txtAlreadyConfirmed) {
        kind = 4;
        this.phoneNumber = root;
        this.idToken = txtTimeCount;
        this.factorType = txtDone;
        this.isNewUser = txtRate;
        this.recaptchaToken = checkedCbAlsoLogoutOther;
        this.safetyNetToken = layoutBtn;
        this.autoRetrievalInfo = txtAlreadyConfirmed;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              ExpandableLayout layoutContent,
                              CustomTextView txtCheckRate,
                              CustomImageView imgCloseLayout,
                              ConstraintLayout layoutTxt1,
                              CustomTextView txtAlreadyConfirmed,
                              RecyclerView recyclerView) {
        kind = 5;
        this.phoneNumber = root;
        this.idToken = layoutContent;
        this.factorType = txtCheckRate;
        this.isNewUser = imgCloseLayout;
        this.recaptchaToken = layoutTxt1;
        this.safetyNetToken = txtAlreadyConfirmed;
        this.autoRetrievalInfo = recyclerView;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              CustomImageView imgClose,
                              CircleImageView imgAvatar,
                              CircleImageView imgLoading,
                              ConstraintLayout layoutBtnRefresh,
                              ConstraintLayout layoutBtnWifi,
                              CustomTextView txtWifiName) {
        kind = 6;
        this.phoneNumber = root;
        this.idToken = imgClose;
        this.factorType = imgAvatar;
        this.isNewUser = imgLoading;
        this.recaptchaToken = layoutBtnRefresh;
        this.safetyNetToken = layoutBtnWifi;
        this.autoRetrievalInfo = txtWifiName;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              CustomTextView txtTitle,
                              CustomLoading loading,
                              ProgressBar progress,
                              RecyclerView recyclerView,
                              CustomImageView imgClose,
                              ConstraintLayout layoutNetConnect) {
        kind = 7;
        this.phoneNumber = root;
        this.idToken = txtTitle;
        this.factorType = loading;
        this.isNewUser = progress;
        this.recaptchaToken = recyclerView;
        this.safetyNetToken = imgClose;
        this.autoRetrievalInfo = layoutNetConnect;
    }

    public PhoneMfaEnrollment(ConstraintLayout root,
                              CustomTextView txtTitleNewContact,
                              SystemUISpaceView systemUISpace,
                              ConstraintLayout layoutContact,
                              CustomImageView imgClose,
                              CustomTextView txtAddContact,
                              CustomTextView txtDone) {
        kind = 8;
        this.phoneNumber = root;
        this.idToken = txtTitleNewContact;
        this.factorType = systemUISpace;
        this.isNewUser = layoutContact;
        this.recaptchaToken = imgClose;
        this.safetyNetToken = txtAddContact;
        this.autoRetrievalInfo = txtDone;
    }

    /**
     * Every kind, including 7, 8 and those not listed, returns phoneNumber cast to
     * ConstraintLayout. For kinds 0 to 2 that slot holds a callback, a String or this instance, so
     * the cast fails unless that object is a ConstraintLayout.
     */
    public ConstraintLayout getLayout() {
        switch (this.kind) {
            default:
                return (ConstraintLayout) this.phoneNumber;
            case 3:
                return (ConstraintLayout) this.phoneNumber;
            case 4:
                return (ConstraintLayout) this.phoneNumber;
            case 5:
                return (ConstraintLayout) this.phoneNumber;
            case 6:
                return (ConstraintLayout) this.phoneNumber;
        }
    }

    /**
     * Kind 0 maps the enrollment id to idToken, the factor value to factorType, the extras to
     * recaptchaToken, the updater to safetyNetToken and the tokens to autoRetrievalInfo, which is
     * how onResponse reads them.
     */
    public PhoneMfaEnrollment(ResponseCallback callback, String enrollmentId, String factorValue, Boolean newUser, SignInExtras extras, AccountUpdater updater, SessionTokens tokens) {
        kind = 0;
        this.phoneNumber = callback;
        this.idToken = enrollmentId;
        this.factorType = factorValue;
        this.isNewUser = newUser;
        this.recaptchaToken = extras;
        this.safetyNetToken = updater;
        this.autoRetrievalInfo = tokens;
    }

    public PhoneMfaEnrollment(String idToken, String phoneNumber, String label, String recaptchaToken, String safetyNetToken) {
        kind = 1;
        com.google.android.gms.common.internal.a_2.e(idToken);
        this.idToken = idToken;
        com.google.android.gms.common.internal.a_2.e("phone");
        // The factor type is always the literal "phone" for this request kind; the label argument
        // is stored in isNewUser.
        this.factorType = "phone";
        this.phoneNumber = phoneNumber;
        this.isNewUser = label;
        this.recaptchaToken = recaptchaToken;
        this.safetyNetToken = safetyNetToken;
    }
}
