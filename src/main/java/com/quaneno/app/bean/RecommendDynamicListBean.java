/*
 * Holds a response made of a code, a message and a payload whose list of dynamic entries each
 * carry counters, coordinates, a poster's user record and a list of theme tags, plus further
 * nested record types for companies, thumbs, collections, article types and shared data with its
 * account. Every class is a mutable holder whose getters, setters, equals, hashCode and toString
 * come from Lombok's @Data. The structure therefore has no behaviour of its own, and callers fill
 * and read it field by field.
 */
package com.quaneno.app.bean;

import java.util.List;

import lombok.Data;

@Data
public class RecommendDynamicListBean {
  private String code;
  private String msg;
  /**
   * Stays null until set, so callers reading dynamic_list must check data first.
   */
  private mData data;

  @Data
  public static class mData {
    /**
     * Null when never set, as opposed to an empty list, and both cases need handling before
     * iteration.
     */
    private List<mDynamic_list> dynamic_list;

    @Data
    public static class mDynamic_list {
      private String id;
      private String uid;
      private String share_data_type;
      private String share_data_id;
      private String title;
      private String content;
      private String picture;
      /**
       * Counts are kept as strings, so arithmetic needs parsing first, and sorting them as text
       * puts 10 before 9.
       */
      private String forwarding_num;
      private String comment_num;
      private String thumb_num;
      private String collection_num;
      /**
       * Unlike the text fields, coordinates are primitive doubles, so an unset value reads as 0.0
       * rather than null and cannot be told apart from a real zero.
       */
      private double longitude;
      private double latitude;
      private String created_at;
      private mUserInfo userInfo;
      /**
       * Each entry pairs a theme id with a theme data id and a display name, and the list is null
       * when never set.
       */
      private List<mTheme_info> theme_info;

      @Data
      public static class mUserInfo {
        private String id;
        private String name;
        private String avatar;
        private String telephone;
        private String company;
        private String position;
        private String card_verify;
        private String account_type;
        private String is_friend;
      }

      @Data
      public static class mTheme_info {
        private String theme_id;
        private String theme_data_id;
        private String theme_name;
      }

      @Data
      public static class mCompany_info {
        private String company_name;
        private String company_position;
      }

      @Data
      public static class mThumb_info {
        private String id;
        private String data_type;
        private String data_id;
      }

      @Data
      public static class mCollection_info {
        private String id;
        private String data_type;
        private String data_id;
      }

      @Data
      public static class mArticle_type {
        private String id;
        private String type;
        private String parent_article_type_id;
        private String icon;
        private String name;
        private String uid;
        private String status;
        private String deleted_at;
        private String created_at;
        private String updated_at;
      }

      /**
       * Carries the shared item's metadata, counters and audit fields, all as text, with the same
       * parsing caveat as the counts above.
       */
      @Data
      public static class mShare_data_info {
        private String id;
        private String type;
        private String article_type_id;
        private String poster;
        private String name;
        private String content_profile;
        private String content;
        private String content_pictures;
        private String video_profile;
        private String video;
        private String voice_profile;
        private String voice;
        private String uid;
        private String author;
        private String labels;
        private String read_num;
        private String forwarding_num;
        private String comment_num;
        private String thumb_num;
        private String collection_num;
        private String audit_uid;
        private String audit_status;
        private String audit_at;
        private String status;
        private String deleted_at;
        private String created_at;
        private String updated_at;
        /**
         * Nests the full account record inside the shared data, so equals, hashCode and toString
         * of this class also cover every account field.
         */
        private mAccount account;

        @Data
        public static class mAccount {
          private String id;
          private String name;
          private String slogan;
          private String profile;
          private String labels;
          private String card;
          private String avatar;
          private String telephone_prefix;
          private String telephone;
          private String birthday;
          private String hometown;
          private String location;
          private String sex;
          private String password;
          private String status;
          private String account_type;
          private String membership_start_time;
          private String membership_end_time;
          private String card_verify;
          private String id_verify;
          private String score;
          private String provider;
          private String need;
          private String easemob_uid;
          private String role_ids;
          private String power_ids;
          private String deleted_at;
          private String created_at;
          private String updated_at;
        }
      }
    }
  }
}
