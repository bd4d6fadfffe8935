/*
 * Stand-in for the native library behind the vTuner token methods that RadioFragment and
 * UserVtunerFragment declare: decipher turns the token of the vTuner home list into its plain
 * text, encrypt turns the padded MAC-and-token text into the credential the app sends as mac=.
 * Both are Blowfish in CBC mode without padding, under this stand-in's own key and IV, with the
 * cipher text written as hex; the vTuner stand-in (stubs/hosts/web/server.py) makes its token and
 * reads the credentials with the same key and IV. The cipher is the Java platform's
 * (javax.crypto, "Blowfish/CBC/NoPadding").
 */
#include <jni.h>
#include <stdlib.h>
#include <string.h>

static const char KEY[] = "stand-in-vtuner!";
static const char IV[] = "stub-iv!";

static jbyteArray bytes(JNIEnv *env, const char *data, jsize length) {
    jbyteArray array = (*env)->NewByteArray(env, length);
    (*env)->SetByteArrayRegion(env, array, 0, length, (const jbyte *) data);
    return array;
}

/* The text of a String as Latin-1 bytes, and back, so every byte stands for one character. */
static jbyteArray latin1(JNIEnv *env, jstring text) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID getBytes = (*env)->GetMethodID(env, string, "getBytes", "(Ljava/lang/String;)[B");
    return (*env)->CallObjectMethod(env, text, getBytes, (*env)->NewStringUTF(env, "ISO-8859-1"));
}

static jstring text(JNIEnv *env, jbyteArray data) {
    jclass string = (*env)->FindClass(env, "java/lang/String");
    jmethodID init = (*env)->GetMethodID(env, string, "<init>", "([BLjava/lang/String;)V");
    return (*env)->NewObject(env, string, init, data, (*env)->NewStringUTF(env, "ISO-8859-1"));
}

/* Cipher.getInstance("Blowfish/CBC/NoPadding"), init(mode, key, iv), doFinal(input); NULL with
 * the Java exception pending when one of them throws. */
static jbyteArray blowfish(JNIEnv *env, jint mode, jbyteArray input) {
    jclass cipherClass = (*env)->FindClass(env, "javax/crypto/Cipher");
    jclass keyClass = (*env)->FindClass(env, "javax/crypto/spec/SecretKeySpec");
    jclass ivClass = (*env)->FindClass(env, "javax/crypto/spec/IvParameterSpec");
    jobject cipher = (*env)->CallStaticObjectMethod(env, cipherClass,
            (*env)->GetStaticMethodID(env, cipherClass, "getInstance", "(Ljava/lang/String;)Ljavax/crypto/Cipher;"),
            (*env)->NewStringUTF(env, "Blowfish/CBC/NoPadding"));
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    jobject key = (*env)->NewObject(env, keyClass,
            (*env)->GetMethodID(env, keyClass, "<init>", "([BLjava/lang/String;)V"),
            bytes(env, KEY, strlen(KEY)), (*env)->NewStringUTF(env, "Blowfish"));
    jobject iv = (*env)->NewObject(env, ivClass, (*env)->GetMethodID(env, ivClass, "<init>", "([B)V"),
            bytes(env, IV, strlen(IV)));
    (*env)->CallVoidMethod(env, cipher, (*env)->GetMethodID(env, cipherClass, "init",
            "(ILjava/security/Key;Ljava/security/spec/AlgorithmParameterSpec;)V"), mode, key, iv);
    if ((*env)->ExceptionCheck(env)) {
        return NULL;
    }
    return (*env)->CallObjectMethod(env, cipher, (*env)->GetMethodID(env, cipherClass, "doFinal", "([B)[B"), input);
}

static int nibble(char c) {
    if (c >= '0' && c <= '9') {
        return c - '0';
    }
    if (c >= 'a' && c <= 'f') {
        return c - 'a' + 10;
    }
    if (c >= 'A' && c <= 'F') {
        return c - 'A' + 10;
    }
    return -1;
}

static jstring decipher(JNIEnv *env, jstring code) {
    if (code == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "code");
        return NULL;
    }
    const char *hex = (*env)->GetStringUTFChars(env, code, NULL);
    jsize length = strlen(hex) / 2;
    char *data = malloc(length + 1);
    int bad = strlen(hex) % 2 != 0;
    for (jsize i = 0; i < length && !bad; i++) {
        int high = nibble(hex[2 * i]), low = nibble(hex[2 * i + 1]);
        bad = high < 0 || low < 0;
        data[i] = (char) (high << 4 | low);
    }
    (*env)->ReleaseStringUTFChars(env, code, hex);
    jbyteArray cipherText = bytes(env, data, length);
    free(data);
    if (bad) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/IllegalArgumentException"), "not hex");
        return NULL;
    }
    jbyteArray plain = blowfish(env, 2 /* Cipher.DECRYPT_MODE */, cipherText);
    return plain == NULL ? NULL : text(env, plain);
}

static jstring encrypt(JNIEnv *env, jstring code) {
    if (code == NULL) {
        (*env)->ThrowNew(env, (*env)->FindClass(env, "java/lang/NullPointerException"), "code");
        return NULL;
    }
    jbyteArray cipherText = blowfish(env, 1 /* Cipher.ENCRYPT_MODE */, latin1(env, code));
    if (cipherText == NULL) {
        return NULL;
    }
    jsize length = (*env)->GetArrayLength(env, cipherText);
    jbyte *data = (*env)->GetByteArrayElements(env, cipherText, NULL);
    char *hex = malloc(2 * length + 1);
    for (jsize i = 0; i < length; i++) {
        hex[2 * i] = "0123456789abcdef"[(data[i] >> 4) & 15];
        hex[2 * i + 1] = "0123456789abcdef"[data[i] & 15];
    }
    hex[2 * length] = 0;
    (*env)->ReleaseByteArrayElements(env, cipherText, data, JNI_ABORT);
    jstring result = (*env)->NewStringUTF(env, hex);
    free(hex);
    return result;
}

JNIEXPORT jstring JNICALL Java_com_lorvatix_ma_1remote_moudle_fragment_radio_RadioFragment_decipher(
        JNIEnv *env, jobject fragment, jstring code) {
    return decipher(env, code);
}

JNIEXPORT jstring JNICALL Java_com_lorvatix_ma_1remote_moudle_fragment_radio_RadioFragment_encrypt(
        JNIEnv *env, jobject fragment, jstring code) {
    return encrypt(env, code);
}

JNIEXPORT jstring JNICALL Java_com_lorvatix_ma_1remote_moudle_fragment_person_vtuner_UserVtunerFragment_decipher(
        JNIEnv *env, jobject fragment, jstring encrypted) {
    return decipher(env, encrypted);
}

JNIEXPORT jstring JNICALL Java_com_lorvatix_ma_1remote_moudle_fragment_person_vtuner_UserVtunerFragment_encrypt(
        JNIEnv *env, jobject fragment, jstring combined) {
    return encrypt(env, combined);
}
