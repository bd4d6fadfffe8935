// Stand-in for rx2dnssd's BonjourService: this app only names the type (a list of found mDNS
// services) and reads nothing from it.
package com.github.druk.rx2dnssd;

public class BonjourService {
}
