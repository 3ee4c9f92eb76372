/*
 * Each transformer declares a Type, and each Type carries a class-name suffix, empty for GENERAL.
 */
package com.ixnolor.android.codegen.processor.transformer

interface Transformer {

    enum class Type(val classSuffix: String) {
        GENERAL(""),
        DB("Db"),
        JSON("Json"),
        BOTH("Model")
    }

    val type: Type
}
