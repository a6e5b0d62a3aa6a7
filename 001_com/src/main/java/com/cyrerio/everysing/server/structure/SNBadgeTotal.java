/*
 * Pairs a badge display name with the S3 key of its badge image.
 */
package com.cyrerio.everysing.server.structure;

import com.cyrelix.lib.core.structure.JMStructure;

public class SNBadgeTotal extends JMStructure {
  // 배지명
  public String mBadgeName = "";

  // 배지 이미지
  public SNS3Key mS3Key_BadgeImage = new SNS3Key();
}
