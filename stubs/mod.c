/*
 * Stand-in for the game's native mod library (libmod.so), which PluginApplication loads and which
 * listens on the abstract local socket "<package>:<pid>". The real one belongs to the game and is
 * not rebuilt here: this one only lets System.loadLibrary("mod") succeed.
 */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    return JNI_VERSION_1_6;
}
