package app.campaign;

/**
 * Enum with campaign types.
 */
 public enum  CampaignType {
      CAMPAIGN_TYPE_GENERAL_PROMOTION,
     CAMPAIGN_TYPE_SPECIAL_DAY,
     CAMPAIGN_TYPE_LOCAL_PROMOTION,
     NO_CAMPAIGN;
}
