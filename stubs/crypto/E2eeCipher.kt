// Stand-in for the maker's E2EE cipher of the Find SDK (crypto.E2eeCipher, absent from the tree and not
// served), which decrypts a tag location's coordinates with the owner's PIN and key. Its algorithm is
// not in the tree, so decryption answers a failure and the location stays encrypted.
package crypto

import result.DecryptFailure
import result.DecryptResult

class E2eeCipher(val kind: Int) {
    fun decrypt(pin: String, userId: String, privateKey: String, iv: String, value: String): DecryptResult<String> =
        DecryptFailure(UnsupportedOperationException("no E2EE cipher on this machine"))
}
