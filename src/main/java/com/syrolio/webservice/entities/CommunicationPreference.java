/*
 * An immutable consent choice for one communication type on one channel. The constructor is
 * private, so instances come only from the two factories. Each factory fixes the type, to OFFERS
 * or COMMUNICATIONS, and passes the id, channel and consent through as given, nulls included.
 */
package com.syrolio.webservice.entities;

public class CommunicationPreference {

  private final String id;
  private final CommunicationType communicationType;
  private final CommunicationChannel channel;
  private final ConsentValue consented;

  /**
   * Private, so the type can only be one of the two the factories set.
   */
  private CommunicationPreference(String id, CommunicationType communicationType, CommunicationChannel channel, ConsentValue consented) {
    this.id = id;
    this.communicationType = communicationType;
    this.channel = channel;
    this.consented = consented;
  }

  public String getId() {
    return id;
  }

  public CommunicationType getCommunicationType() {
    return communicationType;
  }

  public CommunicationChannel getChannel() {
    return channel;
  }

  public ConsentValue getConsented() {
    return consented;
  }

  public static CommunicationPreference createOffersPreference(String id, CommunicationChannel channel, ConsentValue consent) {
    return new CommunicationPreference(id, CommunicationType.OFFERS, channel, consent);
  }

  public static CommunicationPreference createCommunicationsPreference(String id, CommunicationChannel channel, ConsentValue consent) {
    return new CommunicationPreference(id, CommunicationType.COMMUNICATIONS, channel, consent);
  }
}
