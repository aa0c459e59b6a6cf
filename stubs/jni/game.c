/* Stand-in for the game's native (C++) side, which is not here: every native method that the Java
 * side declares, each logging its class, name and arguments through android.util.Log (tag "native"). */
#include <jni.h>
#include <stdio.h>

static void log_call(JNIEnv *env, const char *call) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "native"), (*env)->NewStringUTF(env, call));
}

static void log_strings(JNIEnv *env, const char *name, jstring first, jstring second) {
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "null";
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
    char call[512];
    if (b) snprintf(call, sizeof call, "%s(%s, %s)", name, a, b);
    else snprintf(call, sizeof call, "%s(%s)", name, a);
    if (first) (*env)->ReleaseStringUTFChars(env, first, a);
    if (second) (*env)->ReleaseStringUTFChars(env, second, b);
    log_call(env, call);
}

static void log_int(JNIEnv *env, const char *name, jint value) {
    char call[128];
    snprintf(call, sizeof call, "%s(%d)", name, (int) value);
    log_call(env, call);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdAllMakes_RewardTypeCall(JNIEnv *env, jclass c, jint type) {
    log_int(env, "AdAllMakes.RewardTypeCall", type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdAllMakes_CompleteAD(JNIEnv *env, jclass c) {
    log_call(env, "AdAllMakes.CompleteAD()");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdAllMakes_fnRewardADSReady(JNIEnv *env, jclass c) {
    log_call(env, "AdAllMakes.fnRewardADSReady()");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_MaxADRewardVideoAd_RewardTypeCall(JNIEnv *env, jclass c, jint type) {
    log_int(env, "MaxADRewardVideoAd.RewardTypeCall", type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendIapInfo(JNIEnv *env, jclass c, jstring product, jstring detail) {
    log_strings(env, "PivotIAP.sendIapInfo", product, detail);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendIapInfoRestore(JNIEnv *env, jclass c, jstring product) {
    log_strings(env, "PivotIAP.sendIapInfoRestore", product, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendBuyItemInfo(JNIEnv *env, jclass c, jstring product) {
    log_strings(env, "PivotIAP.sendBuyItemInfo", product, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_IapClose(JNIEnv *env, jclass c) {
    log_call(env, "PivotIAP.IapClose()");
}
