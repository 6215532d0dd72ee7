/*
 * Gson type token capturing the generic type Set<String?>?.
 */
package address

import com.google.gson.reflect.TypeToken

class StringSetTypeToken : TypeToken<Set<String?>?>()
