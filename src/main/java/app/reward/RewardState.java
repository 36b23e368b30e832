/*
 * Ordinals 0 to 3 index RewardDialogHolder's icon table and header string arrays, so order
 * matters.
 */
package app.reward;

public enum RewardState {
    CLAIM_REWARD /* 0 */,
    REWARDED_SHARE_NOT_MADE /* 1 */,
    SHARING_CARING /* 2 */,
    PREMIUM /* 3 */
}
