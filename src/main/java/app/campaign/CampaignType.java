package app.campaign;

/**
 * Enum with campaign types.
 */
 public enum  CampaignType {
      REMOTE_CAMPAIGN,
     SPECIAL_DAY_CAMPAIGN,
     LOCAL_CAMPAIGN,
     NO_CAMPAIGN;
}
