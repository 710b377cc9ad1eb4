package app.feedback

/**
 * A campaign's entry in the per-user bulk document (AuthRepository.pushBulkCampaignData). Stored
 * field by field; nothing reads it back.
 */
interface StatusSource
