// Stand-in for the host's JBAccountInfoService: the signed-in account of the IDE user and its licences.
package com.intellij.ui;

import com.intellij.util.messages.Topic;

import java.time.Instant;
import java.util.List;

/**
 * This stub declares none of the host's service methods, such as the one that gives the signed-in
 * user's data, and keeps only the nested types.
 */
public interface JBAccountInfoService {
  final class JBAData {
    public final String id;
    public final String loginName;
    public final String email;
    public final String presentableName;

    public JBAData(String id, String loginName, String email, String presentableName) {
      this.id = id;
      this.loginName = loginName;
      this.email = email;
      this.presentableName = presentableName;
    }
  }

  enum LicenseKind {
    STANDARD, TRIAL, FREE
  }

  enum LicenseeType {
    INDIVIDUAL, COMPANY, STUDENT, CLASSROOM, UNKNOWN
  }

  enum LicensePack {
    ALL_PRODUCTS_PACK, DOTULTIMATE, STUDENT, NONE
  }

  final class JbaLicense {
    private final String licenseId;
    private final String productCode;
    private final LicenseKind licenseKind;
    private final LicenseeType licenseeType;
    private final LicensePack licensePack;
    private final String licensedTo;
    private final Instant expiresOn;

    public JbaLicense(String licenseId, String productCode, LicenseKind licenseKind, LicenseeType licenseeType,
                      LicensePack licensePack, String licensedTo, Instant expiresOn) {
      this.licenseId = licenseId;
      this.productCode = productCode;
      this.licenseKind = licenseKind;
      this.licenseeType = licenseeType;
      this.licensePack = licensePack;
      this.licensedTo = licensedTo;
      this.expiresOn = expiresOn;
    }
  }

  interface LicenseListResult {
    final class LicenseList implements LicenseListResult {
      private final List<JbaLicense> licenses;

      public LicenseList(List<JbaLicense> licenses) {
        this.licenses = licenses;
      }
    }
  }

  final class JbaOAuthProvider {
    private final String id;
    private final String name;
    private final String iconUrl;
    private final String authUrl;

    public JbaOAuthProvider(String id, String name, String iconUrl, String authUrl) {
      this.id = id;
      this.name = name;
      this.iconUrl = iconUrl;
      this.authUrl = authUrl;
    }
  }

  final class JbaServiceConfiguration {
    private final String accountUrl;
    private final String clientId;
    private final String apiUrl;
    private final List<JbaOAuthProvider> providers;

    public JbaServiceConfiguration(String accountUrl, String clientId, String apiUrl, List<JbaOAuthProvider> providers) {
      this.accountUrl = accountUrl;
      this.clientId = clientId;
      this.apiUrl = apiUrl;
      this.providers = providers;
    }
  }

  interface AuthStateListener {
    Topic<AuthStateListener> TOPIC = new Topic<>("account auth state", AuthStateListener.class);

    void authStateChanged(JBAData data);
  }
}
