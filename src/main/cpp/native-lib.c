/*
 * native-lib: the values the app asks its native library for. Each one is read from a Java system
 * property that the tests and the start command set: the content server's base address
 * (content.server) plus the path of each request, the app name sent with each request
 * (content.app) and the native ad unit of the short-video feed (content.ad.unit).
 */
#include <jni.h>
#include <stdio.h>

static jstring property(JNIEnv *env, const char *key, const char *path) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, system, "getProperty", "(Ljava/lang/String;)Ljava/lang/String;");
    jstring value = (jstring) (*env)->CallStaticObjectMethod(env, system, get, (*env)->NewStringUTF(env, key));
    if (value == NULL || path == NULL) {
        return value;
    }
    const char *base = (*env)->GetStringUTFChars(env, value, NULL);
    char url[1024];
    snprintf(url, sizeof url, "%s%s", base, path);
    (*env)->ReleaseStringUTFChars(env, value, base);
    return (*env)->NewStringUTF(env, url);
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_Global_Constant_PackageName(JNIEnv *env, jclass cls) {
    return property(env, "content.app", NULL);
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_Global_Constant_NativeAdsList(JNIEnv *env, jclass cls) {
    return property(env, "content.ad.unit", NULL);
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_Global_Constant_TokTokVideo(JNIEnv *env, jclass cls) {
    return property(env, "content.server", "/shortvideo/feed");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_RetrofitAppApi_APIClient_getvideomakerdomain(JNIEnv *env, jclass cls) {
    return property(env, "content.server", "/videomaker/");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_KimeMaster_KimeMasterActivity_GetAllCategory(JNIEnv *env, jobject obj) {
    return property(env, "content.server", "/kimemaster/categories");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_KimeMaster_KimeMasterActivity_KimeMasterVideo(JNIEnv *env, jobject obj) {
    return property(env, "content.server", "/kimemaster/videos");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_KimeMaster_KimeMasterVideo_TamilVideoApi(JNIEnv *env, jobject obj) {
    return property(env, "content.server", "/kimemaster/videos");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_KimeMaster_HomeActivity_RegisterUser(JNIEnv *env, jobject obj) {
    return property(env, "content.server", "/shortvideo/register");
}

JNIEXPORT jstring JNICALL
Java_com_welrelor_videoplayer_kimemastervideoeditor_KimeMaster_HomeActivity_MoreAppList(JNIEnv *env, jobject obj) {
    return property(env, "content.server", "/moreapps");
}
