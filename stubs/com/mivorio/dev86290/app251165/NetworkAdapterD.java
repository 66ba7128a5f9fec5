// Stand-in for an ad network's adapter (see NetworkAdapter).
package com.mivorio.dev86290.app251165;

final class NetworkAdapterD extends NetworkAdapter {
}
