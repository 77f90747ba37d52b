// Stand-in for Firebase Authentication (not the real library). There is no backend: accounts
// exist only in memory, created through createUserWithEmailAndPassword or a Google credential, and
// the signed-in user lives only as long as the process. Every call answers with a completed Task.
package com.google.firebase.auth;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

public class FirebaseAuth {

    private static FirebaseAuth instance;

    /** Email accounts created in this process: normalized email to password digest. */
    private final Map<String, String> passwordDigests = new HashMap<>();
    private final Map<String, FirebaseUser> users = new HashMap<>();
    private FirebaseUser currentUser;

    FirebaseAuth() {
    }

    public static synchronized FirebaseAuth getInstance() {
        if (instance == null) {
            instance = new FirebaseAuth();
        }
        return instance;
    }

    public synchronized Task<AuthResult> createUserWithEmailAndPassword(String email, String password) {
        // Any non-empty string is taken as an email here, whereas the library fails one that is
        // badly formatted.
        String key = normalize(requireNotEmpty(email, "email"));
        // Any non-empty password is accepted, whereas the library rejects one shorter than six
        // characters with FirebaseAuthWeakPasswordException.
        requireNotEmpty(password, "password");
        if (passwordDigests.containsKey(key)) {
            // Failures here are plain FirebaseException, where the library uses subclasses such as
            // FirebaseAuthUserCollisionException and FirebaseAuthInvalidCredentialsException, so
            // code that tests for those types never matches them.
            return Tasks.forException(new FirebaseException("The email address is already in use by another account."));
        }
        passwordDigests.put(key, digest(password));
        FirebaseUser user = new FirebaseUser(UUID.randomUUID().toString(), key);
        users.put(key, user);
        return signedIn(user);
    }

    public synchronized Task<AuthResult> signInWithEmailAndPassword(String email, String password) {
        String key = normalize(requireNotEmpty(email, "email"));
        requireNotEmpty(password, "password");
        String expected = passwordDigests.get(key);
        if (expected == null || !expected.equals(digest(password))) {
            return Tasks.forException(new FirebaseException("The email address or the password is wrong."));
        }
        return signedIn(users.get(key));
    }

    /** Signs in the account the credential names; an unknown Google account is created. */
    public synchronized Task<AuthResult> signInWithCredential(AuthCredential credential) {
        if (credential == null) {
            throw new NullPointerException("credential");
        }
        String accountKey = credential.accountKey();
        if (accountKey == null) {
            return Tasks.forException(new FirebaseException("The supplied auth credential is malformed."));
        }
        String key = credential.getProvider() + ":" + accountKey;
        FirebaseUser user = users.get(key);
        if (user == null) {
            user = new FirebaseUser(UUID.nameUUIDFromBytes(key.getBytes(StandardCharsets.UTF_8)).toString(), credential.email());
            users.put(key, user);
        }
        return signedIn(user);
    }

    public synchronized Task<Void> sendPasswordResetEmail(String email) {
        String key = normalize(requireNotEmpty(email, "email"));
        if (!passwordDigests.containsKey(key)) {
            return Tasks.forException(new FirebaseException("There is no account with this email address."));
        }
        // No email is sent; the call only checks that an email account with this address exists in
        // this process.
        return Tasks.forResult(null);
    }

    /** The user signed in through this instance, or null. */
    public synchronized FirebaseUser getCurrentUser() {
        return currentUser;
    }

    public synchronized void signOut() {
        currentUser = null;
    }

    /** Forgets a deleted account: its user and, for an email account, its password. */
    synchronized void remove(FirebaseUser user) {
        for (Map.Entry<String, FirebaseUser> entry : users.entrySet()) {
            if (entry.getValue() == user) {
                passwordDigests.remove(entry.getKey());
                users.remove(entry.getKey());
                break;
            }
        }
        if (currentUser == user) {
            currentUser = null;
        }
    }

    private Task<AuthResult> signedIn(FirebaseUser user) {
        currentUser = user;
        return Tasks.forResult(new AuthResult(user));
    }

    private static String requireNotEmpty(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new IllegalArgumentException("Given String is empty or null: " + name);
        }
        return value;
    }

    private static String normalize(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    private static String digest(String password) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(password.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder(hash.length * 2);
            for (byte b : hash) {
                hex.append(String.format(Locale.ROOT, "%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
